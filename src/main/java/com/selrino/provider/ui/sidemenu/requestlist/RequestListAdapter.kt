/*
 * Draws the list it is given, turning each null entry into a progress row and every other entry
 * into a card with map image, service name, date and status. The caller owns the list, and this
 * adapter changes it only in showLoading. That method adds or strips the trailing null and records
 * the state in isLoading for the caller to check. Taps on a card report its adapter position back
 * through the callback.
 */
package com.selrino.provider.ui.sidemenu.requestlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ItemRequestBinding
import com.selrino.provider.databinding.LayoutProgressHolderBinding
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.toDateFormat

class RequestListAdapter(private val requestList: ArrayList<Request?>,
                         private val onClickRequest: (position:Int)->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity reads this to ignore load-more calls while a progress row is showing.
     */
    var isLoading = false
    override fun getItemCount() = requestList.size

    override fun getItemViewType(position: Int): Int {
        return if (requestList[position] == null) VIEW_TYPE_PROGRESS else VIEW_TYPE_REQUEST_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) return
        val binding = (holder as RequestViewHolder).binding
        // The listener is reset on every bind, so a recycled view reports the position it was last
        // bound to.
        binding.root.onClick {
            onClickRequest(position)
        }
        binding.apply {
            WidgetUtil.loadImage(ivRequestMap,requestList[position]?.tripMapUrl,root.context)
            tvServiceName.text = requestList[position]?.service?.name
            tvRequestDate.text = requestList[position]?.createdAt?.toDateFormat()
            tvRequestStatus.text = requestList[position]?.localizedStatus
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_REQUEST_ITEM) RequestViewHolder(ItemRequestBinding.inflate(LayoutInflater.from(parent.context),parent, false))
        else ProgressViewHolder(LayoutProgressHolderBinding.inflate(LayoutInflater.from(parent.context),parent, false))
    }


    companion object{
        private const val VIEW_TYPE_REQUEST_ITEM = 0
        private const val VIEW_TYPE_PROGRESS = 1

    }

    class RequestViewHolder(val binding: ItemRequestBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder(binding: LayoutProgressHolderBinding) : RecyclerView.ViewHolder(binding.root)


    // A trailing null entry stands for the progress row
    fun showLoading(loading:Boolean){
        if (loading)
            requestList.add(null)
        else
        if (requestList.isNotEmpty()&&requestList.last()==null)
            /**
             * remove(Object) drops the first null it finds, which is the trailing one while only
             * one null is in the list.
             */
            requestList.remove(requestList.last())
        isLoading = loading
        notifyDataSetChanged()
    }


}
