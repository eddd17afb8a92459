/*
 * Declares the COA screen's single presenter call, updateRequest, and the view callback
 * onUpdateRequest, which the presenter invokes once the update succeeds.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.coa

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.UpdateRequest

interface COAContract {

    interface View : BaseView {

        fun onUpdateRequest()
    }

    interface Presenter : BasePresenter<View> {
        fun updateRequest(requestID: String?, updateRequest: UpdateRequest)
    }
}
