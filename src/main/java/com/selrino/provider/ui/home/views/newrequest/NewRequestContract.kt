package com.selrino.provider.ui.home.views.newrequest

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

/**
 * This specifies the contract between the view and the presenter of a new request. The view
 * will be implemented by [NewRequestView] and the presenter will be implemented by
 * [NewRequestPresenter]
 */
interface NewRequestContract {
    /**
     * Implemented by NewRequestView; receives the outcome of each presenter call.
     */
    interface View : BaseView {
        fun onGetNewRequest(request: Request?)

        /**
         * Receives the same decision string that was passed to requestAcceptance, so the view can
         * tell an accept from a reject.
         */
        fun onRequestAcceptance(decision: String)

        /**
         * Called instead of onRequestAcceptance when accepting needs a membership step first; no
         * request is sent in that case.
         */
        fun onShowMembershipRequestAcceptance()
    }

    /**
     * Every result reaches the view through a View callback rather than a return value.
     */
    interface Presenter : BasePresenter<View> {
        fun getNewRequest(requestId: String?)

        fun requestAcceptance(request: Request?, decision: String)

    }
}
