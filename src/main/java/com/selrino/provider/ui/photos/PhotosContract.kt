/*
 * Defines the calls between the photo screen and its presenter. The view asks the presenter to
 * load a request and to validate photos, and the presenter answers through the three view
 * callbacks.
 */
package com.selrino.provider.ui.photos

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Photo
import com.selrino.provider.data.model.request.Request

interface PhotosContract {

    interface View : BaseView {
        fun onGetRequestById(request: Request?)
        fun onValidPhotos(photos: ArrayList<Photo>)
        fun showPhotosSelectionError(error: MorniError)
    }

    interface Presenter : BasePresenter<View> {
        var currentRequestId: String?
        fun getRequestById(requestId: String?)
        fun validateSelectedPhotos(photos: ArrayList<Photo>)
    }
}
