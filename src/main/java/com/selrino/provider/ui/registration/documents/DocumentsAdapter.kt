/*
 * Shows one row per document, with its title and either the chosen image or, when no uri is set,
 * the document's icon. Tapping a row reports its position to the activity's callback. The dismiss
 * button clears the document's uri in the shared list and rebinds all rows.
 */
package com.selrino.provider.ui.registration.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.user.registration.Document
import com.selrino.provider.databinding.ItemDocumentBinding
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.isNotNull
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.show
import com.payfort.fortpaymentsdk.utils.gone

class DocumentsAdapter(
    private val documentList: List<Document>,
    private val doOnDocumentClick: (Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {
    override fun getItemCount(): Int = documentList.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        documentList[position].also { document ->
            holder.binding.apply {
                tvPhotoTitle.text = document.title
                viewPhotoContainer.apply {
                    WidgetUtil.loadImage(
                        ivSelectedPhoto,
                        if (document.uri.isNullOrEmpty()) document.icon else document.uri,
                        root.context
                    )
                    // The add-photo placeholder is always hidden; the icon fills ivSelectedPhoto
                    // instead.
                    rlAddPhoto.hide()
                }
                if (document.uri.isNotNull()) ivDismiss.show()
                root.onClick { doOnDocumentClick(position) }

                ivDismiss.onClick {
                    // This changes the Document held in the activity's list, so presenter
                    // validation sees the cleared selection.
                    document.uri = null
                    ivDismiss.gone()
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDocumentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView never reuses a row's holder for
        // another position.
        return position
    }

    inner class ViewHolder(val binding: ItemDocumentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
