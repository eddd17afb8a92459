/*
 * Binds receipt lines to RecyclerView rows, showing each element's name and amount in that
 * element's own color string. Rows whose uniqueName is subtotal or grand_total are drawn bold with
 * a separator line below. All other rows go back to the default font and hide the line. Each row
 * is one list entry, so getItemCount is the list size.
 */
package com.selrino.provider.ui.requetsdetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrino.provider.data.model.request.ReceiptElement
import com.selrino.provider.databinding.ItemReceiptElementBinding
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.setBoldFont
import com.selrino.provider.utils.extensions.setDefaultFont
import com.selrino.provider.utils.extensions.setTextAndColor
import com.selrino.provider.utils.extensions.show

class ReceiptElementsAdapter(private val mReceiptElements: List<ReceiptElement>) : RecyclerView.Adapter<ReceiptElementsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mReceiptElements.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set the font and the separator every time because holders are recycled;
        // without the else branch, a row reused after a total would keep bold text and the line.
        mReceiptElements[position]?.let { receiptElement ->
            holder.binding.let {
                // Color.parseColor expects a form such as #RRGGBB and throws
                // IllegalArgumentException on a string it cannot parse, so the element's color
                // must be in such a form.
                it.tvElementName.setTextAndColor(receiptElement.name, Color.parseColor(receiptElement.color))
                it.tvElementValue.setTextAndColor(receiptElement.amount, Color.parseColor(receiptElement.color))

                if (receiptElement.uniqueName == SUBTOTAL || receiptElement.uniqueName == GRAND_TOTAL) {
                    it.tvElementName.setBoldFont()
                    it.tvElementValue.setBoldFont()
                    it.viewSeparatorLine.show()
                } else {
                    it.tvElementName.setDefaultFont()
                    it.tvElementValue.setDefaultFont()
                    it.viewSeparatorLine.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemReceiptElementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        /**
         * Compared exactly with uniqueName, so the data must match in case and spelling.
         */
        private const val GRAND_TOTAL: String = "grand_total"
        private const val SUBTOTAL: String = "subtotal"
    }

    inner class ViewHolder(val binding: ItemReceiptElementBinding) : RecyclerView.ViewHolder(binding.root)
}
