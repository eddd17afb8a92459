/*
 * Loads the request whose vehicle is to be checked and sends the provider's matched or not matched
 * answer. Both calls go to the repository with loading shown. Their callbacks hide the loading and
 * pass either the result or the error to the current view. A successful answer gives the view only
 * the request id it was called with, since the success callback carries no data.
 */
package com.selrino.provider.ui.vehicle.verification

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.vehicle.VehicleVerificationRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.vehicleverification.VehicleVerificationContract

class VehicleVerificationPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<VehicleVerificationContract.View>(), VehicleVerificationContract.Presenter {

    /**
     * requestId may be null; it is passed to the repository unchecked.
     */
    override fun getRequestById(requestId: String?) {
        view?.showLoading()
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.apply {
                    hideLoading()
                    onGetRequestById(request)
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

    /**
     * Sends whether the vehicle on site matches the request's; on failure the provider can answer
     * again.
     */
    override fun verifyUserVehicle(requestID: String?, isVehicleVerified: Boolean) {
        view?.showLoading()
        // The boolean answer travels as the body of a VehicleVerificationRequest, and the request
        // id identifies which request it belongs to.
        mRepository.verifyUserVehicle(
            requestID,
            VehicleVerificationRequest(isVehicleVerified),
            object : DataSource.VerifyUserVehicleCallback {
                override fun onVerifyUserVehicle() {
                    view?.apply {
                        hideLoading()
                        // The id handed on is the one this method received, not anything read from
                        // the reply.
                        onVerifyUserVehicle(requestID)
                    }
                }

                // The view is not closed here, so both answer buttons stay usable after an error.
                override fun onFailure(error: MorniError) {
                    view?.apply {
                        hideLoading()
                        showError(error)
                    }
                }
            }
        )
    }
}
