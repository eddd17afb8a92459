/*
 * Joins the screen and its presenter. The presenter loads or updates a request and starts its
 * meter, then reports back through the view's two result callbacks.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.view

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface FullSolutionContract {

    interface View : BaseView {

        fun onUpdateRequest()

        fun onGetRequestById(request: Request?)

    }

    interface Presenter : BasePresenter<View> {

        fun updateRequest(request: Request?)

        fun getRequestById(requestId: String?)

        fun startMeter(request: Request?)

    }

}
