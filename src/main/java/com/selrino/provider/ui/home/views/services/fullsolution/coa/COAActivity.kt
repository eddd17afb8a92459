/*
 * Collects one photo for a request's COA step and sends it as a "coa_completed" update. Tapping
 * the photo area starts a camera capture, and onActivityResult compresses the returned image,
 * stores its path in photoUriPath and shows it in the preview. The send button checks that a path
 * exists, then hands the request id and an UpdateRequest to COAPresenter. The presenter reports
 * success through onUpdateRequest, which closes the screen and passes the request id to
 * ProcessingController.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.coa

import android.content.Intent
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.activity.ImagesBaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.databinding.ActivityCoaBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_CAMERA_CAPTURE
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_SELECT_FROM_GALLERY
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.onClick

class COAActivity: ImagesBaseActivityImpl<ActivityCoaBinding, COAContract.View, COAContract.Presenter>(), COAContract.View {

    /**
     * Path of the compressed image. It stays null until a capture or pick succeeds, and the send
     * button refuses to submit while it is null or empty.
     */
    private var photoUriPath: String? = null

    override var presenter: COAContract.Presenter =
        COAPresenter(Injection.provideRepository())

    /**
     * Read once, on first use, from the "KEY_OBJECT" extra. It is null if the intent carries no
     * such string, and that null is passed on as is to the presenter and to ProcessingController.
     */
    private val requestId by lazy { intent?.extras?.getString("KEY_OBJECT") }

    override fun onBindView() = ActivityCoaBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results leave the current photo and preview untouched.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // image picked from the gallery
            REQUEST_CODE_SELECT_FROM_GALLERY -> {
                if (data?.data != null) {
                    photoUriPath = ImageHelper.compressImage(this, data) ?: return
                }
            }
            // photo taken with the camera
            REQUEST_CODE_CAMERA_CAPTURE -> {
                photoUriPath = ImageHelper.compressImage(this, mCurrentPhotoPathUri) ?: return
            }
        }

        binding?.viewPhotoContainer?.apply {
            rlAddPhoto.hide()
            WidgetUtil.loadImage(ivSelectedPhoto, photoUriPath, this@COAActivity)
        }
    }

    override fun setUpViews() = binding?.apply {
        ActivityUtil.setUpToolbar(
            this@COAActivity,
            R.id.toolbar,
            getString(R.string.msg_required_fields),
            true
        )
    }

    override fun setOnClickListeners() = binding?.apply {
        // The whole photo area opens the camera, with the request code that onActivityResult matches.
        viewPhotoContainer.root.onClick { takePhoto(REQUEST_CODE_CAMERA_CAPTURE) }
        btnSend.onClick {

            val updateRequest = UpdateRequest()
            updateRequest.stage = "coa_completed"
            updateRequest.photoType = "other"

            when {
                // With no photo, a snackbar appears and nothing is sent; only the photo is
                // checked, so a null request id still goes to the presenter.
                photoUriPath.isNullOrEmpty() -> showMessage(
                    btnSend,
                    getString(R.string.msg_required_fields),
                    "SNACKBAR"
                )
                else -> {
                    updateRequest.photo = photoUriPath
                    presenter.updateRequest(requestId, updateRequest)
                }
            }
        }
    }

    override fun onUpdateRequest() {
        finish()
        ProcessingController.onCompleteDAOrCOA(requestId)
    }
}
