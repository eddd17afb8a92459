/*
 * Sends page requests to the repository and passes each callback's outcome to the attached view
 * unchanged.
 */
package com.selrino.provider.ui.sidemenu.wallet.transactions

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.wallet.Transaction
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class TransactionsPresenter(private val mRepository: DataRepository) : BasePresenterImpl<TransactionsContract.View>()
    , TransactionsContract.Presenter {

    /**
     * Results and errors reach the view only while view is non-null. A failure passes only
     * the error's message.
     */
    override fun getPreviousTransactions(pageNumber: Int) {

        // The page number passes through as given; the view owns the paging counter, so this
        // presenter keeps no state between requests.
        mRepository.getPreviousTransactions(pageNumber,
            object : DataSource.PreviousTransactionsCallback {
                override fun onFailure(error: MorniError) {
                    // The message may be null, which showError accepts.
                    view?.showError(error.message)
                }

                override fun onGetPreviousTransactions(transactions: List<Transaction>?) {

                    // A null list is passed on as null; the view treats a null first page
                    // differently from an empty one.
                    view?.onGetPreviousTransactions(transactions)
                }

            })
    }
}
