/*
 * Fetches one page of requests from the repository and passes the outcome to the attached view.
 */
package com.selrino.provider.sidemenu.requestlist

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class RequestListPresenter(private val mRepository: DataRepository)
    : BasePresenterImpl<RequestListContract.View>(), RequestListContract.Presenter {

    override fun getRequests(page: Int) {
        mRepository.getRequests(page, object : DataSource.GetRequestsCallback {
            override fun onGetRequests(requests: List<Request>?) {
                // A null list is forwarded as it is, and the view decides how to show it.
                view?.onGetRequests(requests)
            }

            // On failure the loading indicator is hidden before the error reaches the view; both
            // steps are skipped if no view is attached.
            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    showError(error)
                }
            }
        })
    }
}
