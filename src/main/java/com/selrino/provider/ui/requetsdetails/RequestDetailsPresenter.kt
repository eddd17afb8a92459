/*
 * Fetches a request by id and sends its rating through the repository. Each call shows a loader
 * first, and its callback hides the loader before passing on the result or the error. Every
 * callback checks that a view is still attached, so a reply that arrives after detach is dropped.
 */
package com.selrino.provider.ui.requetsdetails

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.RateRequest
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class RequestDetailsPresenter(private val mRepository: DataRepository) : BasePresenterImpl<RequestDetailsContract.View>(), RequestDetailsContract.Presenter {

    override fun getRequestDetails(requestId: String?) {
        view?.showLoading()
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.let {
                    it.hideLoading()
                    it.onGetRequestDetails(request)
                }
            }

            override fun onFailure(error: MorniError) {
                view?.let {
                    it.hideLoading()
                    it.showError(error)
                }
            }
        })
    }

    /**
     * A null rateValue is refused here without a loader or a request. Otherwise the value and
     * notes are wrapped in a RateRequest, for example 4 with "on time". The value is not checked
     * against Rates, so any Int is sent.
     */
    override fun rateRequest(requestId: String?, rateValue: Int?, notes: String) {
        if (rateValue != null) {
            view?.showLoading()
            mRepository.rateRequest(requestId, RateRequest(rateValue, notes), object : DataSource.RateRequestCallback {
                override fun onRateRequest() {
                    view?.let {
                        it.hideLoading()
                        it.onRateRequest()
                    }
                }

                override fun onFailure(error: MorniError) {
                    view?.let {
                        it.hideLoading()
                        it.showError(error)
                    }
                }
            })
        } else {
            // The msg_vote_first text comes from the view's context; with no view, nothing is
            // shown.
            view?.showError(MorniError(message = view?.getContext()?.getString(R.string.msg_vote_first)))
        }
    }
}
