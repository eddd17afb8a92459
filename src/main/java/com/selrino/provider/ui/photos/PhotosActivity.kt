/*
 * Shows the required photos for a request, lets the user capture each one with the camera, and
 * queues the finished set for background upload. onCreate reads the request id from the KEY_OBJECT
 * extra and asks the presenter to load the request. The presenter answers through
 * onGetRequestById, which fills photosList, the same list the adapter draws. Tapping a row records
 * its index and starts a capture, and the compressed result becomes that row's uri. Continue asks
 * the presenter to check the photos, and it calls back either onValidPhotos, which enqueues the
 * upload work, or showPhotosSelectionError.
 */
package com.selrino.provider.ui.photos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.google.gson.Gson
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.activity.ImagesBaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Photo
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityPhotosBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_CAMERA_CAPTURE
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.disable
import com.selrino.provider.utils.extensions.enable
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.openEmergencyBottomSheet
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.workers.UploadPhotosWorker

class PhotosActivity :
    ImagesBaseActivityImpl<ActivityPhotosBinding, PhotosContract.View, PhotosContract.Presenter>(),
    PhotosContract.View {

    /**
     * Every presenter result comes back through the PhotosContract.View methods overridden in this
     * class.
     */
    override var presenter: PhotosContract.Presenter = PhotosPresenter(Injection.provideRepository())

    /**
     * The adapter is given this same instance, so a row changes only when this list is changed and
     * the adapter is notified.
     */
    private val photosList: ArrayList<Photo> by lazy {
        ArrayList<Photo>()
    }
    /**
     * Index of the row whose capture is in progress; onActivityResult writes the compressed image
     * into this row.
     */
    private var selectedPhoto: Int = 0
    private var request: Request? = null
    private var photoUriPath: String? = null

    private fun onClickPhoto(position: Int) {
        selectedPhoto = position
        // onActivityResult never checks this code, so any OK result is applied to selectedPhoto.
        takePhoto(REQUEST_CODE_CAMERA_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture leaves the row unchanged.
        if (resultCode != Activity.RESULT_OK) return
        // If compression returns null, the row keeps its previous uri and is not redrawn.
        val compressedImage = ImageHelper.compressImage(this, mCurrentPhotoPathUri)
        if (compressedImage != null) {
            photoUriPath = compressedImage
            photosList[selectedPhoto].uri = photoUriPath
            binding?.rcvPhotos?.adapter?.notifyItemChanged(selectedPhoto)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.extras?.let {
            // Without a KEY_OBJECT string, no request is loaded and currentRequestId stays null,
            // so the emergency button handler below does nothing.
            it.getString("KEY_OBJECT")?.let { requestId ->
                presenter.currentRequestId = requestId
                presenter.getRequestById(requestId)
            }
        }
    }

    override fun onGetRequestById(request: Request?) {
        binding?.let {
            it.llRootView.show()
            this.request = request
            // Photos are appended to whatever the list already holds. A null request or null
            // requiredPhotos adds nothing, but the list is still refreshed.
            request?.requiredPhotos?.let { photos ->
                photosList.addAll(photos)
            }
            it.rcvPhotos.adapter?.notifyDataSetChanged()
        }
    }

    override fun onValidPhotos(photos: ArrayList<Photo>) {
        LogsUtil.logEvent(AdjustEventType.REQUEST_COMPLETE_VEHICLE_IMAGES_STEP)
        // The upload runs under WorkManager, apart from this activity, and waits until a network
        // connection exists.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // KEY_ID is null when no request has loaded. The photos travel as one JSON string because
        // work data holds only simple values.
        val inputData = workDataOf(
            "KEY_ID" to request?.id,
            "KEY_OBJECT" to Gson().toJson(photos)
        )
        val uploadPhotosRequest: WorkRequest = OneTimeWorkRequestBuilder<UploadPhotosWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(this).enqueue(uploadPhotosRequest)
        // Control then passes to ProcessingController with the loaded request, which may be null.
        ProcessingController.onStartUploadPhotos(this, request)
    }

    override fun showPhotosSelectionError(error: MorniError) {
        showError(error)
        // Re-enables Continue, which the click handler disabled; on the valid path it stays
        // disabled.
        binding?.btnContinue?.enable()
    }

    override fun onBackPressed() {
        // Disable back button
    }

    override fun onBindView(): ActivityPhotosBinding {
        return ActivityPhotosBinding.inflate(layoutInflater)
    }

    override fun setUpViews(): ActivityPhotosBinding? {
        binding?.let {
            ActivityUtil.setUpToolbar(this, R.id.toolbar, getString(R.string.title_upload_photos), false, true)
            it.rcvPhotos.apply {
                // Each tap reports the row position so that onClickPhoto can remember which photo
                // to fill.
                adapter = PhotosAdapter(photosList) { position -> onClickPhoto(position) }
                setHasFixedSize(true)
            }
        }
        return binding
    }

    override fun setOnClickListeners(): ActivityPhotosBinding? {
        binding?.let {
            it.btnContinue.onClick {
                // Disabled first so that repeated taps do not validate and enqueue the upload
                // twice; showPhotosSelectionError turns it back on.
                it.btnContinue.disable()
                presenter.validateSelectedPhotos(photosList)
            }
            // Emergency call
            it.toolbar.ivEmergencyCall.onClick {
                presenter.currentRequestId?.let { id ->
                    val attrs = HashMap<String, String>()
                    attrs["SCREEN_SOURCE"] = "upload_photo"
                    LogsUtil.logEvent(AdjustEventType.EMERGENCY_CALL_BUTTON, attrs)
                    openEmergencyBottomSheet(id)
                }
            }
        }
        return binding
    }
}
