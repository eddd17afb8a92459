/*
 * Validates a DA update before it is sent, then sends it through DataRepository and reports
 * success or the error back to the view.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.da

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.extensions.isNull

class DAPresenter(val mRepository: DataRepository) : BasePresenterImpl<DAContract.View>(),
    DAContract.Presenter {

    override fun validateUserInputs(requestId: String?, updateRequest: UpdateRequest) {
        when {
            requestId.isNullOrEmpty()
                    || updateRequest.stage.isNullOrEmpty()
                    || updateRequest.photo.isNullOrEmpty()
                    || updateRequest.daNumber.isNullOrEmpty()
                    || updateRequest.isCoaRequired.isNull()
                    || updateRequest.daCost?.toDoubleOrNull().isNull() ->
                view?.showError(MorniError(message = view?.getContext()?.getString(R.string.msg_required_fields)))
            else -> view?.onValidUserInputs(requestId, updateRequest)
        }
    }

    override fun updateRequest(requestID: String?, updateRequest: UpdateRequest) {

        // Loading is hidden again on both the success and the failure callback paths.
        view?.showLoading()

        mRepository.updateRequest(requestID, updateRequest, object : DataSource.UpdateRequestCallback {
            override fun onUpdateRequest() {
                view?.apply {
                    hideLoading()
                    // This resolves to the View's onUpdateRequest, because the apply receiver is
                    // nearer than the callback object.
                    onUpdateRequest()
                }
            }

            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    showError(error)
                }
            }
        })
    }
}
