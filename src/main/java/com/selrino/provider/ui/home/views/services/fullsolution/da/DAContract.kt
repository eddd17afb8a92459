/*
 * Defines the two-step DA submission: the view asks the presenter to validate, and the presenter
 * answers through onValidUserInputs. The view then calls updateRequest, and success comes back
 * through onUpdateRequest.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.da

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.UpdateRequest

interface DAContract {

    interface View : BaseView {

        fun onValidUserInputs(requestId: String?, updateRequest: UpdateRequest)

        fun onUpdateRequest()
    }

    interface Presenter : BasePresenter<View> {
        fun validateUserInputs(requestId: String?, updateRequest: UpdateRequest)

        fun updateRequest(requestID: String?, updateRequest: UpdateRequest)
    }
}
