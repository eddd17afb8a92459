/*
 * Shows one row per required photo, with its title and either the captured image or an icon for
 * the photo type, and reports taps by position to the callback passed in. It reads the given list
 * on every bind, so the owner updates rows by changing that list and notifying the adapter. A null
 * list shows no rows.
 */
package com.selrino.provider.ui.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.R
import com.selrino.provider.data.model.request.Photo
import com.selrino.provider.databinding.ItemPhotoBinding
import com.selrino.provider.databinding.ViewPhotoContainerBinding
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.onClick

class PhotosAdapter(
    private val photosList: List<Photo>?,
    private val doOnPhotoClick: (position: Int) -> Unit
) :
    RecyclerView.Adapter<PhotosAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun loadPhoto(binding: ViewPhotoContainerBinding, photo: Photo?) {
        // A blank uri counts as missing, the same as null.
        if (!photo?.uri.isNullOrBlank()) {
            WidgetUtil.loadImage(binding.ivSelectedPhoto, photo?.uri, binding.root.context)
            // Hides the add-photo overlay once an image exists.
            binding.rlAddPhoto.hide()
        } else {
            // Placeholder icon for the photo type
            photo?.type?.let { type ->
                binding.ivPhotoIcon.setImageResource(
                    when (type) {
                        "vehicle_front_image" -> R.drawable.ic_front
                        "vehicle_back_image" -> R.drawable.ic_back
                        "vehicle_right_image" -> R.drawable.ic_right
                        "vehicle_left_image" -> R.drawable.ic_left
                        "vehicle_back_left_image" -> R.drawable.ic_back_left_corner
                        "vehicle_back_right_image" -> R.drawable.ic_back_right_corner
                        "vehicle_front_left_image" -> R.drawable.ic_front_left_corner
                        "vehicle_front_right_image" -> R.drawable.ic_front_right_corner
                        else -> R.drawable.ic_camera
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return photosList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        photosList?.get(position)?.let { photo ->
            holder.binding.tvPhotoTitle.setText(photo.title)
            // The click reports the position captured at bind time: for example, tapping row 2
            // calls doOnPhotoClick(2).
            holder.binding.root.onClick {
                doOnPhotoClick(position)
            }
            loadPhoto(holder.binding.viewPhotoContainer, photo)
        }
    }
}
