/*
 * Lets a request-details view load one request and rate it; results return through
 * onGetRequestDetails and onRateRequest, and failures through showError.
 */
package com.selrino.provider.ui.requetsdetails

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface RequestDetailsContract {

    interface View : BaseView {
        fun onGetRequestDetails(request: Request?)
        fun onRateRequest()
    }

    interface Presenter : BasePresenter<RequestDetailsContract.View> {
        fun getRequestDetails(requestId: String?)
        fun rateRequest(requestId: String?, rateValue: Int?, notes: String)
    }
}
