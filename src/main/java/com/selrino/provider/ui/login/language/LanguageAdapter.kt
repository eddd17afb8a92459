/*
 * Shows each LanguageModel as a row with its title, its flag and a checked or unchecked mark. A
 * row is checked when its id equals selectedId. Tapping a row first hands its model to
 * doOnLanguageClick. The adapter then moves selectedId to that row's id and redraws every row, so
 * the mark follows the last tap.
 */
package com.selrino.provider.ui.login.language

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.R
import com.selrino.provider.data.model.language.LanguageModel
import com.selrino.provider.databinding.ItemLanguageBinding
import com.selrino.provider.utils.extensions.onClick

class LanguageAdapter(
    private val languageList: List<LanguageModel>,
    private var selectedId: String?,
    private val doOnLanguageClick: (languageModel: LanguageModel) -> Unit
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {


    override fun getItemViewType(position: Int): Int {
        // Each position has its own view type, so RecyclerView reuses a row's view only for that
        // same position.
        return position
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val model = languageList[position]
        holder.binding.tvTitle.text = model.title
        holder.binding.IvFlag.setImageResource(model.imageResId)
        if (selectedId == model.id) {
            holder.binding.IvSelect.setImageResource(R.drawable.ic_select_checked)
        } else {
            holder.binding.IvSelect.setImageResource(R.drawable.ic_select_unchecked)
        }
        holder.binding.root.onClick {
            // The callback runs while selectedId still holds the old value; notifyDataSetChanged
            // then rebinds every row so that only the tapped id shows as checked.
            doOnLanguageClick(model)
            selectedId = model.id;
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
