/*
 * Sends a COA update through DataRepository and shows a loading state until the repository
 * callback answers. It then either tells the view that the update succeeded or shows the returned
 * error.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.coa

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class COAPresenter(val mRepository: DataRepository) : BasePresenterImpl<COAContract.View>(),
    COAContract.Presenter {

    override fun updateRequest(requestID: String?, updateRequest: UpdateRequest) {

        view?.showLoading()

        mRepository.updateRequest(requestID, updateRequest, object : DataSource.UpdateRequestCallback {
            override fun onUpdateRequest() {
                view?.apply {
                    hideLoading()
                    // Inside apply the View is the nearest receiver, so this calls the View's
                    // onUpdateRequest rather than the callback's own method of the same name.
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
