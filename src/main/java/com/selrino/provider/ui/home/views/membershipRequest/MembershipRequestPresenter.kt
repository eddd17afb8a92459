/*
 * Drives the membership request screen by calling the repository and forwarding each callback
 * result to the attached view. Both operations show loading first and hide it on success and on
 * failure alike, so each finished call hides it. Failures go to showError.
 */
package com.selrino.provider.ui.home.views.membershipRequest

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.request.RequestAcceptance
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class MembershipRequestPresenter(val mRepository: DataRepository
): BasePresenterImpl<MembershipRequestContract.View>(),
    MembershipRequestContract.Presenter {

    override fun getNewRequest(requestId: String?) {

        view?.showLoading()

        mRepository.getNewRequest(requestId, object : DataSource.GetNewRequestCallback {

            override fun onFailure(error: MorniError) {
                // If no view is attached when the result arrives, the result is dropped.
                view?.apply {
                    hideLoading()
                    showError(error)
                }
            }

            override fun onGetNewRequest(request: Request?) {
                view?.apply {
                    hideLoading()
                    // Resolves to the view's onGetNewRequest through the apply receiver, not to
                    // this callback's own method of the same name.
                    onGetNewRequest(request)
                }
            }
        })
    }

    override fun requestAcceptance(requestId: String?, decision: String) {
        view?.showLoading()

        mRepository.requestAcceptance(
            requestId,
            RequestAcceptance(decision),
            object : DataSource.RequestAcceptanceCallback {

                override fun onFailure(error: MorniError) {
                    view?.apply {
                        hideLoading()
                        showError(error)
                    }
                }

                override fun onRequestAcceptance() {
                    view?.apply {
                        hideLoading()
                        onRequestAcceptance()
                    }
                }
            }
        )
    }
}
