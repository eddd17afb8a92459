/*
 * Renders transactions in which each null entry stands for a progress row, and picks the holder
 * type per position from whether the entry is null. The list is the caller's own ArrayList, so the
 * caller's appends and showLoading's placeholder edits both change what is shown. isLoading
 * records the last value passed to showLoading, and callers read it to avoid overlapping loads.
 */
package com.selrino.provider.ui.sidemenu.wallet.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrino.provider.data.model.wallet.Transaction
import com.selrino.provider.databinding.ItemTransactionBinding
import com.selrino.provider.databinding.LayoutProgressHolderBinding
import com.selrino.provider.utils.toDateFormat

class TransactionsAdapter(private val transactions: ArrayList<Transaction?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLoading = false

    override fun getItemCount(): Int = transactions.size

    /**
     * onCreateViewHolder builds a progress holder for any type other than the item type.
     */
    override fun getItemViewType(position: Int): Int =
        if (transactions[position] == null) VIEW_TYPE_PROGRESS else VIEW_TYPE_TRANSACTION_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Progress holders have nothing to bind; any other holder is a transaction holder because
        // null entries never get the item type.
        if (holder !is ProgressViewHolder) {
            (holder as TransactionViewHolder).binding.run {
                // Entries reaching here are non-null, so the safe calls only guard fields such as
                // a null paidAt, which leaves the date text null.
                tvReceiptNumber.text = transactions[position]?.id.toString()
                tvReceiptDate.text = transactions[position]?.paidAt?.toDateFormat()
                tvPaymentGetWay.text = transactions[position]?.paymentType
                tvReceiptAmount.text = transactions[position]?.localizedAmount
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_TRANSACTION_ITEM) {
            TransactionViewHolder(
                ItemTransactionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ProgressViewHolder(
                LayoutProgressHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    class TransactionViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder(binding: LayoutProgressHolderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This method to add or remove the loading view
     * */
    fun showLoading(loading: Boolean) {
        if (loading) {
            // Appends without checking, so two true calls in a row add two placeholders.
            transactions.add(null)
        } else if (transactions.isNotEmpty() && transactions.last() == null) {
            // remove(element) drops the first null in the list; that is the trailing one as long
            // as placeholders are only ever at the end.
            transactions.remove(transactions.last())
        }
        /**
         * Set even when no placeholder was found to remove.
         */
        isLoading = loading
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_TRANSACTION_ITEM = 0
        private const val VIEW_TYPE_PROGRESS = 1
    }
}
