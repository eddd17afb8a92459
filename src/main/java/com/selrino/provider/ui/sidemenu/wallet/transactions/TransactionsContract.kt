/*
 * Defines the two sides of the transactions screen: the presenter takes a page number to fetch,
 * and the view receives either that page's list, which may be null, or an error message.
 */
package com.selrino.provider.ui.sidemenu.wallet.transactions

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.wallet.Transaction

interface TransactionsContract {
    interface Presenter : BasePresenter<View> {

        fun getPreviousTransactions(pageNumber: Int)
    }

    interface View : BaseView {

        fun onGetPreviousTransactions(transactions: List<Transaction>?)
        fun showError(msg: String?)
    }
}
