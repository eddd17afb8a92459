/*
 * Pairs a collection screen with a presenter that loads one request's details and confirms its
 * payment, and each call reports back through its own view callback.
 */
package com.selrino.provider.ui.collection

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface CollectionContract {

    interface View : BaseView {
        fun onGetRequestDetails(request: Request?)
        fun onConfirmPayment()
    }

    interface Presenter : BasePresenter<View> {
        fun getRequestDetails(requestId: String?)
        fun confirmPayment(requestId: String?)
    }

}
