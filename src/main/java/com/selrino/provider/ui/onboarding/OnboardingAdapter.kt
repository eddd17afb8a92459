package com.selrino.provider.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.onboarding.OnboardingItem
import com.selrino.provider.databinding.ItemOnboardingBinding

/**
 * Onboarding Adapter
 *
 * @constructor
 *
 * @param onboardingItemList
 */
class OnboardingAdapter(private val onboardingItemList: List<OnboardingItem>) : RecyclerView.Adapter<OnboardingAdapter.ViewHolder>() {

    /**
     * On create view holder
     *
     * @param parent
     * @param viewType
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent gives the page the right layout params, and false leaves attaching to
        // the pager.
        val binding = ItemOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * On bind view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The position indexes the list directly, which stays in range because getItemCount
        // returns the list's size.
        val onboardingItem = onboardingItemList[position]
        binding.ivContent.setImageResource(onboardingItem.image)
        binding.tvTitle.text = onboardingItem.title
        binding.tvDescription.text = onboardingItem.description
    }

    /**
     * Get item count
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        // The list is fixed at construction, so the page count never changes.
        return onboardingItemList.size
    }

    /**
     * View holder
     *
     * @constructor
     *
     * @param binding
     */
    inner class ViewHolder(val binding: ItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)
}
