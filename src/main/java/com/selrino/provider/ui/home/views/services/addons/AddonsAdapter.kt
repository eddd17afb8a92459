/*
 * Binds each add-on row's checkbox, name, price and quantity to an Addon from the list, and sends
 * checkbox changes and quantity taps to the listener as row positions. The checkbox writes the
 * chosen state straight into the Addon's isSelected. Quantity taps change nothing here; the
 * listener has to change the count and then refresh the row.
 */
package com.selrino.provider.ui.home.views.services.addons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.request.Addon
import com.selrino.provider.databinding.ItemAddonBinding
import com.selrino.provider.utils.extensions.onClick

class AddonsAdapter(
    private val addonsList: List<Addon>?,
    private val listener: AddonsInterface?
) : RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAddonBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every position is its own view type, so a holder is only ever reused for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return addonsList?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding = ItemAddonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        addonsList?.let { list ->
            list[position]?.let { addOn ->
                binding.cbAddon.setOnCheckedChangeListener { _, isChecked ->
                    addOn.isSelected = isChecked
                    listener?.onAddOnSelectionChange(position)
                }
                binding.cbAddon.isChecked = addOn.isSelected
                binding.tvAddonName.text = addOn.description
                binding.tvAddonPrice.text = "${addOn.fare} ${addOn.currency}"
                binding.tvCurrentAmount.text = addOn.currentQuantity.toInt().toString()

                // Each tap sends the position captured at bind time.
                binding.tvIncreaseAmount.onClick {
                    listener?.increaseAddOnAmount(position)
                }

                binding.tvDecreaseAmount.onClick {
                    listener?.decreaseAddOnAmount(position)
                }
            }
        }
    }

    /**
     * Every callback gets the row position in the adapter's list.
     */
    interface AddonsInterface {
        fun onAddOnSelectionChange(position: Int)
        fun increaseAddOnAmount(position: Int)
        fun decreaseAddOnAmount(position: Int)
    }
}
