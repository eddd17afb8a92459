/*
 * Drives the in-route screen by calling the repository and relaying each outcome to the attached
 * view. Every callback goes through view?, so results that arrive after the view is gone are
 * dropped. Confirming arrival is a two-step chain: the arrival call, then a fresh fetch of the
 * request, with one loading indicator covering both. Cancellation checks the reason locally before
 * any network call.
 */
package com.selrino.provider.ui.home.views.inroute

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.ArrivalRequest
import com.selrino.provider.data.model.request.CancellationRequest
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class InRoutePresenter(private val mRepository: DataRepository):

    InRouteContract.Presenter, BasePresenterImpl<InRouteContract.View>() {

    /**
     * Fetches with no loading indicator, and failures go to the view's general error display.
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

    override fun confirmArrival(id: String?, latitude: Double?, longitude: Double?) {
        view?.showLoading()
        mRepository.confirmArrival(
            id,
            ArrivalRequest(
                latitude = latitude,
                longitude = longitude
            ),
            object : DataSource.ConfirmArrivalCallback {
                // Once arrival succeeds, the request is reloaded so the view gets its updated
                // state. Loading is hidden only after that reload ends, whether it succeeds or
                // fails.
                override fun onConfirmArrival() {
                    // Get Request.
                    mRepository.getRequestById(id, object : DataSource.GetRequestByIdCallback {
                        override fun onGetRequestById(request: Request?) {
                            view?.run {
                                hideLoading()
                                onConfirmArrival(request)
                            }
                        }

                        override fun onFailure(error: MorniError) {
                            view?.run {
                                hideLoading()
                                showError(error)
                            }
                        }

                    })
                }

                // The arrival call itself failed, so the reload is skipped.
                override fun onFailure(error: MorniError) {
                    view?.run {
                        hideLoading()
                        showError(error)
                    }
                }

            }
        )
    }

    override fun cancelRequest(
        requestId: String?,
        requestStatus: String?,
        cancellationRequest: CancellationRequest
    ) {
        // A null or empty reason key stops here with a message in the cancellation dialog. Loading
        // has not been shown yet, so this path needs no hideLoading.
        if (cancellationRequest.key.isNullOrEmpty()) {
            view?.showCancelRequestError(view?.getContext()?.getString(R.string.msg_cancellation_reason))
            return
        }

        // The "others" reason needs free text. Key "others" with a null or "" description is
        // rejected, while any other key passes with an empty description.
        if (cancellationRequest.key == "others" && cancellationRequest.description.isNullOrEmpty()) {
            view?.showCancelRequestError(view?.getContext()?.getString(R.string.msg_enter_details))
            return
        }

        // Writes the status onto the caller's CancellationRequest object before sending it;
        // InRouteView passes "en_route".
        cancellationRequest.status = requestStatus
        view?.showLoading()
        mRepository.cancelRequest(
            requestId,
            cancellationRequest,
            object : DataSource.RequestCancellationCallback {
                override fun onCancelRequest() {
                    view?.run {
                        hideLoading()
                        onCancelRequest()
                    }
                }

                // Server failures use the general error path, which in InRouteView also dismisses
                // the cancellation dialog.
                override fun onFailure(error: MorniError) {
                    view?.run {
                        hideLoading()
                        showError(error)
                    }
                }

            }
        )
    }


}
