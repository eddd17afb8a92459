/*
 * Runs the full-solution screen by calling the repository and passing each asynchronous result to
 * the view, which may be null by then. updateRequest and getRequestById show loading first, and
 * every outcome hides it. Loading a request leads into starting its meter if the meter is not
 * running yet, so the view gets the request only once the meter has started.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.view

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.extensions.isMeterStarted

class FullSolutionPresenter(val mRepository: DataRepository) :
    BasePresenterImpl<FullSolutionContract.View>(), FullSolutionContract.Presenter {

    override fun updateRequest(request: Request?) {
        view?.showLoading()
        mRepository.updateRequest(
            request?.id,
            UpdateRequest(request?.stage),
            object : DataSource.UpdateRequestCallback {
                override fun onUpdateRequest() {
                    view?.also {
                        it.hideLoading()
                        it.onUpdateRequest()
                    }
                }

                override fun onFailure(error: MorniError) {
                    view?.also { it.hideLoading(); it.showError(error) }
                }

            })
    }

    override fun getRequestById(requestId: String?) {
        view?.showLoading()
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onFailure(error: MorniError) {
                view?.also { it.hideLoading(); it.showError(error) }
            }

            override fun onGetRequestById(request: Request?) {
                request?.let { loadedRequest ->
                    if (!loadedRequest.isMeterStarted())
                        // Loading stays visible here. The startMeter callbacks hide it and deliver
                        // the request.
                        startMeter(request)
                    else view?.also { v -> v.hideLoading(); v.onGetRequestById(loadedRequest) }
                } ?: view?.hideLoading()
            }
        })
    }

    /**
     * Shows no loading of its own and depends on the caller having done so. On success it delivers
     * the request it was given, not a reloaded copy.
     */
    override fun startMeter(request: Request?) {
        mRepository.startMeter(request?.id, object : DataSource.StartMeterCallback {
            override fun onStartMeter() {
                view?.also { it.hideLoading(); it.onGetRequestById(request) }
            }

            override fun onFailure(error: MorniError) {
                view?.also { it.hideLoading(); it.showError(error) }
            }
        })    }
}
