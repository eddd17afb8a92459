/*
 * Shows a paged list of previous transactions, requesting the first page on creation and another
 * each time the scroll listener calls onLoadMore. The presenter answers through
 * onGetPreviousTransactions or showError, and the activity edits a list it shares by reference
 * with the adapter, then has the adapter redraw. The adapter's isLoading flag is set by
 * showLoading(true) before each scroll request and cleared by every response or error, so only one
 * scroll request is pending at a time.
 */
package com.selrino.provider.ui.sidemenu.wallet.transactions

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.wallet.Transaction
import com.selrino.provider.databinding.ActivityTransactionsBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.RecyclerEndlessScrollListener
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show

class TransactionsActivity : BaseActivityImpl<ActivityTransactionsBinding, TransactionsContract.View,
        TransactionsContract.Presenter>(), TransactionsContract.View {

    override var presenter: TransactionsContract.Presenter = TransactionsPresenter(Injection.provideRepository())

    /**
     * Null entries in this list are progress placeholders, and the adapter reads and edits this
     * same list.
     */
    private val transactionsList = arrayListOf<Transaction?>()
    private val transactionsAdapter by lazy { TransactionsAdapter(transactionsList) }
    /**
     * Next page to request; it advances on every response except an empty first page, so after an
     * error the same page is requested again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        presenter.getPreviousTransactions(page)
    }

    override fun onGetPreviousTransactions(transactions: List<Transaction>?) {
        binding?.run {
            hideLoading()
            // Only a non-null, empty first page shows the no-results layout; a null first page
            // goes to the else branch and still advances page.
            if (page == 1 && transactions != null && transactions.isEmpty()) {
                layNoResults.root.show()
                transactionsAdapter.showLoading(false)
            } else {
                layNoResults.root.remove()
                page++
                transactionsAdapter.showLoading(false)
                if (transactions != null) transactionsList.addAll(transactions)
                transactionsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Leaves page unchanged, so the next onLoadMore retries the same page.
     */
    override fun showError(msg: String?) {
        hideLoading()
        transactionsAdapter.showLoading(false)
        showMessage(binding?.root, msg, "SNACKBAR")
    }

    override fun onBindView(): ActivityTransactionsBinding = ActivityTransactionsBinding.inflate(layoutInflater)

    override fun setOnClickListeners() = binding

    override fun setUpViews() = binding?.apply {

        ActivityUtil.setUpToolbar(this@TransactionsActivity, R.id.toolbar, R.string.txt_previous_operations)

        rvTransactions.run {
            adapter = transactionsAdapter
            setHasFixedSize(true)
            // page is advanced when a response arrives, so the next request uses the current value
            addOnScrollListener(object : RecyclerEndlessScrollListener(layoutManager as LinearLayoutManager) {
                override fun onLoadMore() {
                    // Ignores repeated onLoadMore calls while a request is pending; the
                    // placeholder is added before the request is sent.
                    if (!transactionsAdapter.isLoading) {
                        transactionsAdapter.showLoading(true)
                        presenter.getPreviousTransactions(page)
                    }
                }
            })
        }
    }
}
