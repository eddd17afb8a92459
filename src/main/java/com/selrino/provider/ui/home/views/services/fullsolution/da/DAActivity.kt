/*
 * Collects a DA number, a cost, a COA-required choice and one photo for a request, and submits
 * them as a "da_completed" update. The photo comes back through onActivityResult, where it is
 * compressed, stored in photoUriPath and shown in the preview. Sending builds an UpdateRequest
 * from the fields and passes it to DAPresenter.validateUserInputs. The update is sent only if that
 * method calls back onValidUserInputs, and a successful update closes the screen and notifies
 * ProcessingController with the request id.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.da

import android.content.Intent
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.activity.ImagesBaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.databinding.ActivityDaBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_CAMERA_CAPTURE
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_SELECT_FROM_GALLERY
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.setCurrentLocalizedCurrency

class DAActivity: ImagesBaseActivityImpl<ActivityDaBinding, DAContract.View, DAContract.Presenter>(), DAContract.View {

    private var photoUriPath: String? = null

    override var presenter: DAContract.Presenter =
        DAPresenter(Injection.provideRepository())

    private val requestId by lazy { intent?.extras?.getString("KEY_OBJECT") }

    override fun onBindView() = ActivityDaBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results change nothing, and a null from compression below also returns early,
        // which keeps the previous photo.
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
            WidgetUtil.loadImage(ivSelectedPhoto, photoUriPath, this@DAActivity)
        }
    }

    override fun setUpViews() = binding?.apply {
        ActivityUtil.setUpToolbar(
            this@DAActivity,
            R.id.toolbar,
            getString(R.string.msg_required_fields),
            true
        )

        tvCurrency.setCurrentLocalizedCurrency()
    }

    override fun setOnClickListeners() = binding?.apply {
        viewPhotoContainer.root.onClick { takePhoto(REQUEST_CODE_CAMERA_CAPTURE) }
        btnSend.onClick {

            val updateRequest = UpdateRequest()
            updateRequest.stage = "da_completed"
            updateRequest.daNumber = edtDANumber.text.toString()
            updateRequest.photoType = "other"
            updateRequest.photo = photoUriPath
            updateRequest.isCoaRequired = rbYes.isChecked
            // A blank cost becomes null, so validation rejects it. Text such as "abc" is kept here
            // and is rejected later, when it fails to parse as a number.
            updateRequest.daCost = edtCost.text.toString().takeIf { it.isNotBlank() }

            // Validation runs in the presenter, which either shows the required-fields error or
            // calls onValidUserInputs with these same arguments.
            presenter.validateUserInputs(requestId, updateRequest)
        }
    }

    /**
     * Second step of sending, reached only after validateUserInputs has accepted the inputs.
     */
    override fun onValidUserInputs(requestId: String?, updateRequest: UpdateRequest) {
        presenter.updateRequest(requestId, updateRequest)
    }

    override fun onUpdateRequest() {
        finish()
        ProcessingController.onCompleteDAOrCOA(requestId)
    }
}
