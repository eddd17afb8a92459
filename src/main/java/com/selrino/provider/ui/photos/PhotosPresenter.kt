/*
 * Loads a request from the repository and checks the captured photos, then reports each outcome to
 * the attached view. Every view call goes through the nullable view, so a result is dropped when
 * no view is attached.
 */
package com.selrino.provider.ui.photos

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Photo
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class PhotosPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<PhotosContract.View>(), PhotosContract.Presenter {

    override var currentRequestId: String? = null

    override fun getRequestById(requestId: String?) {
        // Both callbacks hide the loading state before they pass on the result or the error.
        view?.showLoading()
        mRepository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }

            override fun onGetRequestById(request: Request?) {
                view?.hideLoading()
                view?.onGetRequestById(request)
            }
        })
    }

    override fun validateSelectedPhotos(photos: ArrayList<Photo>) {
        // Stops at the first photo with a null or empty uri and reports one error. An empty list
        // passes and goes straight to onValidPhotos.
        for (photo in photos) {
            if (photo.uri.isNullOrEmpty()) {
                view?.showPhotosSelectionError(MorniError(message = view?.getContext()?.getString(R.string.msg_required_photos)))
                return
            }
        }
        view?.onValidPhotos(photos)
    }
}
