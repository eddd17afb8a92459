/*
 * Lets the user attach a photo to each document the registration stage lacks, then uploads them in
 * the background. setUpViews copies the stage's missing documents into documentsList, which the
 * adapter shows and edits in place. A row tap records its index and opens a source chooser or the
 * camera, and onActivityResult writes the compressed image path into that document. The continue
 * button asks the presenter to validate, and its callback enqueues UploadDocsWorker and watches
 * it, going home on success or showing an error on failure.
 */
package com.selrino.provider.ui.registration.documents

import android.content.Intent
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.selrino.provider.R
import com.selrino.provider.base.activity.ImagesBaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.user.registration.Document
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.databinding.ActivityDocumentsBinding
import com.selrino.provider.registration.documents.DocumentsContract
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_CAMERA_CAPTURE
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_SELECT_FROM_GALLERY
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.workers.UploadDocsWorker

class DocumentsActivity :
    ImagesBaseActivityImpl<ActivityDocumentsBinding, DocumentsContract.View, DocumentsContract.Presenter>(),
    DocumentsContract.View {
    override var presenter: DocumentsContract.Presenter = DocumentsPresenter(Injection.provideRepository())

    /**
     * Read on first use; the launching intent must carry a Stage under "KEY_OBJECT", since a
     * missing extra makes the cast fail.
     */
    private val mStage by lazy {
        intent?.extras?.getParcelable<Stage>("KEY_OBJECT") as Stage
    }
    /**
     * One list is shared with the adapter and passed to the presenter, so a uri set here or
     * cleared in the adapter is what validation and upload see.
     */
    private val documentsList by lazy {
        ArrayList<Document>()
    }
    private var mDocumentUriPath: String? = null
    /**
     * Index of the row last tapped; onActivityResult stores the picked image into the document at
     * this index.
     */
    private var mSelectedDocument: Int = 0

    private fun onClickDocument(position: Int) {
        mSelectedDocument = position
        // Documents flagged for gallery use offer a choice of source; all others go straight to
        // the camera.
        if (documentsList[mSelectedDocument].inAppGalleryOption) {
            showImageSourceChooser(
                REQUEST_CODE_SELECT_FROM_GALLERY,
                REQUEST_CODE_CAMERA_CAPTURE
            )
        } else {
            takePhoto(REQUEST_CODE_CAMERA_CAPTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here, leaving the document's uri unchanged; a null
        // compression result below also returns before the list is touched.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SELECT_FROM_GALLERY -> {
                mDocumentUriPath = ImageHelper.compressImage(this, data) ?: return
            }
            REQUEST_CODE_CAMERA_CAPTURE -> {
                // The camera image is compressed from mCurrentPhotoPathUri rather than from the
                // result intent.
                mDocumentUriPath = ImageHelper.compressImage(this, mCurrentPhotoPathUri) ?: return
            }
        }
        documentsList[mSelectedDocument].uri = mDocumentUriPath
        // Only the tapped row is rebound, so it switches from its icon to the chosen image.
        binding?.rcvDocuments?.adapter?.notifyItemChanged(mSelectedDocument)
    }

    override fun onValidDocumentsSelection(documents: List<Document>) {
        // WorkManager holds the upload until a network connection is available.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val uploadWorkRequest =
            OneTimeWorkRequestBuilder<UploadDocsWorker>().setInputData(workDataOf("KEY_OBJECT" to Gson().toJson(documents)))
                .setConstraints(constraints).build()
        WorkManager.getInstance(this).enqueue(uploadWorkRequest)
        // observe work state
        WorkManager.getInstance(this)
            .getWorkInfoByIdLiveData(uploadWorkRequest.id).observe(this, { workInfo ->
                workInfo?.let {
                    // Only success and failure are handled; enqueued, running and other states
                    // leave the loading indicator up.
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            LogsUtil.logEvent(AdjustEventType.VERIFIED)
                            hideLoading()
                            ActivityUtil.goToWithFinishAffinity(this, HomeActivity::class.java, null)
                        }

                        WorkInfo.State.FAILED -> {
                            hideLoading()
                            showError(getString(R.string.msg_error_upload_docs))
                        }

                        else -> {
                        }
                    }
                }
            })
        // The observer's success or failure branch hides this indicator.
        showLoading()

    }

    override fun showError(msg: String?) {
        showMessage(binding?.root, msg, "SNACKBAR")
    }

    override fun onBindView(): ActivityDocumentsBinding = ActivityDocumentsBinding.inflate(layoutInflater)

    override fun setOnClickListeners(): ActivityDocumentsBinding? = binding?.also {
        binding?.btnContinue?.onClick {
            presenter.validateSelectedDocs(documentsList)
        }
    }

    override fun setUpViews(): ActivityDocumentsBinding? = binding?.also {
        ActivityUtil.setUpToolbar(this, R.id.toolbar, "", true)
        binding?.rcvDocuments.also { recyclerView ->
            recyclerView?.adapter = DocumentsAdapter(documentsList) { pos ->
                onClickDocument(pos)
            }
            recyclerView?.setHasFixedSize(true)
        }
        // The list is filled after the adapter is attached, which is why the full refresh below is
        // needed; a null missingDocs leaves it empty.
        mStage.missingDocs?.let {
            documentsList.addAll(it)
        }
        binding?.rcvDocuments?.adapter?.notifyDataSetChanged()

    }

}
