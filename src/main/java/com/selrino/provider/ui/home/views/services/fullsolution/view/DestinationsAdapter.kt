/*
 * Shows a nullable list of destinations as checkboxes with at most one checked at a time. Tapping
 * a row stores its position, redraws every row so that only this one shows as checked, and passes
 * the destination to the callback.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.request.Destination
import com.selrino.provider.databinding.ItemDestinationBinding
import com.selrino.provider.utils.extensions.onClick

class DestinationsAdapter(private val destinationList: List<Destination>?,
                          private val action: (Destination?) -> Unit) :
    RecyclerView.Adapter<DestinationsAdapter.ViewHolder>() {

    /**
     * -1 matches no row, so nothing is checked until the first tap.
     */
    private var lastCheckedPosition = -1

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never reads from a null list.
        return destinationList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val destination = destinationList?.get(position)
        holder.binding.cbDestination.apply {
            // For example, after row 2 is tapped, rebinding row 0 unchecks it and rebinding row 2
            // checks it.
            isChecked = position == lastCheckedPosition
            text = destination?.getLocalizedName()
            onClick {
                // The position is stored before notifyDataSetChanged so that every rebind reads
                // the new selection. The callback runs last.
                lastCheckedPosition = position
                notifyDataSetChanged()
                action(destination)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemDestinationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so the RecyclerView never reuses one row's holder
        // for another position.
        return position
    }

    inner class ViewHolder(val binding: ItemDestinationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
