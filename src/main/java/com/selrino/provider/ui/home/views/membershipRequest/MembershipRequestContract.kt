/*
 * Pairs the presenter and view for a single incoming request: the presenter loads it by id and
 * sends a decision, and the view receives the loaded request and the acceptance result.
 */
package com.selrino.provider.ui.home.views.membershipRequest

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface MembershipRequestContract {

    interface Presenter: BasePresenter<View> {
        fun getNewRequest(requestId: String?)
        fun requestAcceptance(requestId: String?, decision: String)
    }

    interface View: BaseView {
        fun onGetNewRequest(request: Request?)
        fun onRequestAcceptance()
    }
}
