/*
 * Forwards tow-screen requests to the repository and passes each result to the attached view,
 * skipping delivery when no view is attached. Starting the meter is a two-step chain: startMeter
 * shows loading and leaves it up on success, then the view calls getMeterStartingTime, which
 * re-fetches the request and hides loading.
 */
package com.selrino.provider.ui.home.views.services.tow

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class TowServicePresenter(private val mRepository: DataRepository) : BasePresenterImpl<TowServiceContract.View>(), TowServiceContract.Presenter {

    /**
     * Shows no loading indicator, so neither callback hides one.
     */
    override fun getRequestById(requestId: String?) {
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.onGetRequestById(request)
            }

            override fun onFailure(error: MorniError) {
                view?.showError(error)
            }
        })
    }

    override fun startMeter(requestId: String?) {
        view?.showLoading()
        mRepository.startMeter(requestId, object : DataSource.StartMeterCallback {
            // Loading stays visible here; getMeterStartingTime, which the view calls next, hides
            // it.
            override fun onStartMeter() {
                view?.onStartMeter()
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    /**
     * Re-reads the whole request and passes on only its meterStartTime, which is null when the
     * request is null.
     */
    override fun getMeterStartingTime(requestId: String?) {
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.let {
                    it.hideLoading()
                    it.onGetMeterStartingTime(request?.meterStartTime)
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
     * Reuses the request fetch and hands the whole request on for the final photo step.
     */
    override fun getFinalRequiredPhotos(requestId: String?) {
        view?.showLoading()
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.let {
                    it.hideLoading()
                    it.onGetFinalRequiredPhotos(request)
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
}
