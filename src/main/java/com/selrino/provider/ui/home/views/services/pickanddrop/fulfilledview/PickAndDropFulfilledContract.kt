/*
 * Links the fulfilled pick-and-drop view and its presenter: the presenter parses typed cost text
 * and fetches requests by id, and the view receives the parsed cost, an error string resource id,
 * or the request.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface PickAndDropFulfilledContract {

    interface View : BaseView {
        fun onValidAmount(additionalCost: Double?)
        fun onInvalidAmount(msgRsrId: Int)
        fun onGetRequestById(request: Request?)
    }

    interface Presenter : BasePresenter<View> {
        fun validateAmount(additionalCost: String)
        fun getRequestById(requestId: String?)
    }

}
