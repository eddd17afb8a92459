/*
 * Fetches one request by id and submits the provider's accept or reject decision through the
 * repository, reporting each outcome back to the attached view. Every repository call is wrapped
 * so the view shows loading before it and hides loading in both the success and failure callbacks.
 * Accepting a request whose membership flag is true skips the repository entirely and only tells
 * the view.
 */
package com.selrino.provider.ui.home.views.newrequest

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.request.RequestAcceptance
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

/**
 * Listens to user actions from the UI ([NewRequestView]), retrieves the data and updates
 * the UI as required.
 */
class NewRequestPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<NewRequestContract.View>(), NewRequestContract.Presenter {

    override fun getNewRequest(requestId: String?) {
        view?.showLoading()
        // A null request from the repository is still forwarded to the view, which then ignores
        // it.
        mRepository.getNewRequest(requestId, object : DataSource.GetNewRequestCallback {
            override fun onGetNewRequest(request: Request?) {
                view?.hideLoading()
                view?.onGetNewRequest(request)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    override fun requestAcceptance(request: Request?, decision: String) {
        // When the request is null nothing happens, so no loading indicator appears and the view
        // gets no callback.
        request?.let { r ->
            if (r.hasMembership != null && r.hasMembership == true && decision == "accept") {
                // Only the exact decision "accept" on a membership request lands here; "reject" on
                // the same request still goes to the repository.
                view?.onShowMembershipRequestAcceptance()
            } else {
                view?.showLoading()
                mRepository.requestAcceptance(
                    r.notificationID, RequestAcceptance(decision),
                    object : DataSource.RequestAcceptanceCallback {
                        override fun onRequestAcceptance() {
                            view?.hideLoading()
                            // The original decision string is echoed back so the view can tell
                            // acceptance from rejection.
                            view?.onRequestAcceptance(decision)
                        }

                        override fun onFailure(error: MorniError) {
                            view?.hideLoading()
                            view?.showError(error)
                        }
                    })
            }
        }
    }

}
