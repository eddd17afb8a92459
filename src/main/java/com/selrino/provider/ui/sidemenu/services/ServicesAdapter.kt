/*
 * Binds each Service in the given list to an item row, loading its icon from iconUrl and showing
 * its name.
 */
package com.selrino.provider.ui.sidemenu.services

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrino.provider.data.model.user.Service
import com.selrino.provider.databinding.ItemServiceBinding
import com.selrino.provider.utils.WidgetUtil

class ServicesAdapter(private val serviceList: List<Service>) :
    RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemServiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a holder made for one
        // position is never reused for another; onCreateViewHolder ignores the type.
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        WidgetUtil.loadImage(
            binding.ivServiceIcon,
            serviceList[position].iconUrl,
            binding.root.context
        )
        binding.tvServiceName.text = serviceList[position].name
    }

    /**
     * Reads the size at call time, so rows added to the shared list appear after a notify call.
     */
    override fun getItemCount() = serviceList.size
}
