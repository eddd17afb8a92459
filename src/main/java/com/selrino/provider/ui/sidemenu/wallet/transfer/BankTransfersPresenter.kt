/*
 * Loads the last receipt and uploads a new receipt photo through the repository. Each call shows
 * loading first. Each callback hides it and passes either the result or the error to the view.
 * Every callback reads view again at reply time, so a view that is gone by then receives nothing.
 */
package com.selrino.provider.ui.sidemenu.wallet.transfer

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class BankTransfersPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<BankTransfersContract.View>(), BankTransfersContract.Presenter {

    override fun getLastReceipt() {
        view?.showLoading()
        mRepository.getLastReceipt(object : DataSource.GetLastReceiptCallback {
            override fun onGetLastReceipt(response: ReceiptPhotoResponse?) {
                view?.apply {
                    hideLoading()
                    onGetLastReceipt(response)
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

    override fun uploadReceiptPhoto(photoPath: String?) {
        // With no attached view nothing happens at all, and no request is sent.
        val mView = view ?: return
        // A null or blank path, such as "  ", only shows the please_upload_photo toast; no loading
        // is shown and the repository is not called.
        if (photoPath.isNullOrBlank()) {
            mView.showMessage(null, mView.getContext().getString(R.string.please_upload_photo), "TOAST")
            return
        }

        mView.showLoading()
        mRepository.uploadReceiptPhoto(photoPath, object : DataSource.UploadReceiptPhotoCallback {
            override fun onUploadReceiptPhoto(response: ReceiptPhotoResponse?) {
                // This reads view again rather than mView, so a view detached during the upload
                // gets no callback.
                view?.apply {
                    hideLoading()
                    onUploadReceiptPhoto(response)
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
