/*
 * Pairs the in-service pick-and-drop screen with its presenter: the presenter looks up a request
 * by id and passes the result, possibly null, to the view.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop.inserviceview

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface PickAndDropInServiceContract {

    interface View : BaseView {
        fun onGetRequestById(request: Request?)
    }

    interface Presenter : BasePresenter<View> {
        fun getRequestById(requestId:String?)
    }
}
