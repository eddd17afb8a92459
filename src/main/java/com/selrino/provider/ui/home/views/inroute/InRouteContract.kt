/*
 * Defines the two-way contract for the in-route screen. The presenter takes request ids, arrival
 * coordinates and cancellation data, and answers through the view's request-loaded,
 * arrival-confirmed and cancelled callbacks.
 */
package com.selrino.provider.ui.home.views.inroute

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.CancellationRequest
import com.selrino.provider.data.model.request.Request

interface InRouteContract {

    interface View: BaseView {

        fun onGetRequestById(request: Request?)

        fun onConfirmArrival(request: Request?)

        fun onCancelRequest()

        /**
         * Carries validation messages meant for the cancellation dialog, apart from the general
         * error path.
         */
        fun showCancelRequestError(msg: String?)

    }

    interface Presenter: BasePresenter<View> {

        fun getRequestById(requestId: String?)

        fun confirmArrival(requestId: String?, latitude: Double?, longitude: Double?)

        fun cancelRequest(requestId: String?, requestStatus: String?, cancellationRequest: CancellationRequest)

    }

}
