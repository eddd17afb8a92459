/*
 * Shows each registrable service as a checkbox labelled with its name. The box's checked state is
 * written straight back into that service's isSelected flag. The adapter keeps the list reference
 * it was given, so whoever reads isSelected from the same list afterwards sees the user's choices.
 * A null list shows no rows.
 */
package com.selrino.provider.ui.registration.registrableservices

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.user.registration.RegistrableService
import com.selrino.provider.databinding.ItemRegistrableServiceBinding

class RegistrableServiceAdapter(private val servicesList: List<RegistrableService>?) :
    RecyclerView.Adapter<RegistrableServiceAdapter.ViewHolder>() {

    override fun getItemCount(): Int = servicesList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        servicesList?.let {
            // A null element at this position leaves the row's checkbox unbound.
            it[position]?.apply service@{
                holder.binding.cbInspectionItem.apply {
                    text = name
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        setServiceSelected(this@service, buttonView, isChecked)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Only the service object is changed, and a null service is ignored.
         */
        private fun setServiceSelected(
            service: RegistrableService?,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            service?.isSelected = isChecked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemRegistrableServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemViewType(position: Int) = position

    inner class ViewHolder(val binding: ItemRegistrableServiceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
