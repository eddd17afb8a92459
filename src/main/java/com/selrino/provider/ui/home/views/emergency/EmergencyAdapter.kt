/*
 * Shows emergency reasons as a single-choice list: each row displays a reason's description, and
 * tapping a row reports that reason through the callback and moves the highlight to it. The
 * selected position is kept only in this adapter, and every bind compares against it to pick the
 * row background.
 */
package com.selrino.provider.ui.home.views.emergency

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.R
import com.selrino.provider.data.model.emergency.EmergencyModel
import com.selrino.provider.databinding.ItemEmergencyReasonBinding
import com.selrino.provider.utils.extensions.onClick

class EmergencyAdapter(
    private val emergencyList: List<EmergencyModel>,
    private val doOnEmergencyClick: (EmergencyModel) -> Unit
) : RecyclerView.Adapter<EmergencyAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemEmergencyReasonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each position is its own view type, so RecyclerView keeps holders apart per row and never
     * rebinds one row's holder for another.
     */
    override fun getItemViewType(position: Int) = position
    override fun getItemCount() = emergencyList.size
    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    private var selected = -1

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val emergencyModel = emergencyList[position]

        holder.binding.apply {
            tvTitle.text = emergencyModel.description

            tvTitle.apply {
                if (selected == position) {
                    background = ContextCompat
                        .getDrawable(context, R.drawable.shape_rectangle_cancel_btn)
                } else {
                    background = null

                }
            }
            root.onClick {
                doOnEmergencyClick.invoke(emergencyModel)
                selected = position
                // Rebinding every row is what clears the old highlight; with 3 rows and row 0
                // highlighted, tapping row 2 sets selected to 2 and all three rows are redrawn.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemEmergencyReasonBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
