/*
 * Runs the two repository calls behind the collection screens: loading one request by id and
 * confirming its payment.
 */
package com.selrino.provider.ui.collection

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class CollectionPresenter(private val mRepository: DataRepository)
    : BasePresenterImpl<CollectionContract.View>(), CollectionContract.Presenter {

    override fun getRequestDetails(requestId: String?) {
        // The loading indicator shown here is hidden in both callbacks, on success or failure,
        // before the view gets the result.
        view?.showLoading()
        // A null id is handed to the repository as it is.
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.apply {
                    hideLoading()
                    onGetRequestDetails(request)
                }
            }

            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    // Errors go to the view's showError, so neither screen has to handle failures
                    // itself.
                    showError(error)
                }
            }
        })
    }

    override fun confirmPayment(requestId: String?) {
        // As with loading, the indicator is hidden in whichever callback comes back.
        view?.showLoading()
        mRepository.confirmPayment(requestId, object : DataSource.ConfirmPaymentCallback {
            override fun onConfirmPayment() {
                view?.apply {
                    hideLoading()
                    // Inside view?.apply this call goes to the view's onConfirmPayment, not this
                    // callback's own method, because the apply receiver is the innermost one.
                    onConfirmPayment()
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
