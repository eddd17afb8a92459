/*
 * Shows inspection elements as checkboxes and keeps each element's isSelected flag in step with
 * its box. submitList feeds items in, and each toggle writes the flag back into the element and
 * calls doOnItemCheckChanged. getSelectedItemsAsJson then reads all the flags out as one JSON
 * object.
 */
package com.selrino.provider.ui.vehicle.transportation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.vehicle.InspectionElement
import com.selrino.provider.databinding.ItemInspectionElementBinding
import org.json.JSONObject

class VehicleTransportationAdapter(
    private val inspectionsList: MutableList<InspectionElement> = ArrayList(),
    private val doOnItemCheckChanged: () -> Unit,
) :
    RecyclerView.Adapter<VehicleTransportationAdapter.ViewHolder>() {

    override fun getItemCount(): Int = inspectionsList.size

    /**
     * Maps each id to its flag, so "3" selected and "7" not give {"3":true,"7":false}. A repeated
     * id keeps the last element's value.
     */
    fun getSelectedItemsAsJson(): String {
        val jsonObject = JSONObject()

        for (element in inspectionsList) {
            jsonObject.put(element.id ?: "", element.isSelected)
        }

        return jsonObject.toString()
    }

    /**
     * Appends rather than replaces the current items. A null list adds nothing but still refreshes
     * all rows.
     */
    fun submitList(inspectionsList: List<InspectionElement>?) {
        if (inspectionsList != null) {
            this.inspectionsList.addAll(inspectionsList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = inspectionsList[position]
        holder.binding.cbInspectionItem.text = element.name
        holder.binding.cbInspectionItem.isChecked = element.isSelected

        holder.binding.cbInspectionItem.setOnCheckedChangeListener { _, isChecked ->
            element.isSelected = isChecked
            doOnItemCheckChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInspectionElementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(val binding: ItemInspectionElementBinding) :
        RecyclerView.ViewHolder(binding.root)
}
