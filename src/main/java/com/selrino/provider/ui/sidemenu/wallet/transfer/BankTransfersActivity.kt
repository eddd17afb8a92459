/*
 * Shows the last uploaded bank transfer receipt and lets the provider pick a new receipt photo and
 * upload it through the presenter. The last receipt is requested once after the base setup in
 * onCreate, and the answer arrives in onGetLastReceipt. A photo picked from the gallery or taken
 * with the camera is compressed in onActivityResult. The compressed path is held in
 * selectedPhotoPath until the upload button passes it to the presenter. After a successful upload
 * the picker is cleared and the returned receipt is shown as the last one.
 */
package com.selrino.provider.ui.sidemenu.wallet.transfer

import android.content.Intent
import android.os.Bundle
import com.selrino.provider.R
import com.selrino.provider.base.activity.ImagesBaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse
import com.selrino.provider.databinding.ActivityBankTransferBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_CAMERA_CAPTURE
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_SELECT_FROM_GALLERY
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.toDateFormat

/**
 * Shows the bank account to transfer to and the last uploaded receipt, and uploads a photo of a
 * new transfer receipt taken with the camera or picked from the gallery.
 */
class BankTransfersActivity :
    ImagesBaseActivityImpl<ActivityBankTransferBinding, BankTransfersContract.View, BankTransfersContract.Presenter>(),
    BankTransfersContract.View {

    override var presenter: BankTransfersContract.Presenter = BankTransfersPresenter(Injection.provideRepository())

    /**
     * Local path of the compressed photo waiting to be uploaded.
     */
    private var selectedPhotoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getLastReceipt()
    }

    override fun onBindView(): ActivityBankTransferBinding = ActivityBankTransferBinding.inflate(layoutInflater)

    override fun setUpViews(): ActivityBankTransferBinding? = binding?.apply {
        ActivityUtil.setUpToolbar(this@BankTransfersActivity, R.id.toolbar, getString(R.string.txt_bank_transfers), true)
        rlLastReceipt.remove()
        showSelectedPhoto(null)
    }

    override fun setOnClickListeners(): ActivityBankTransferBinding? = binding?.apply {
        rlSelectImage.onClick {
            showImageSourceChooser(REQUEST_CODE_SELECT_FROM_GALLERY, REQUEST_CODE_CAMERA_CAPTURE)
        }
        // The held path is sent as it is, so a null path (nothing picked yet or just cleared)
        // reaches the presenter, which answers with a toast instead of uploading.
        btnUploadPhoto.onClick { presenter.uploadReceiptPhoto(selectedPhotoPath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a failed compression keeps the previous selection.
        if (resultCode != RESULT_OK) return
        // Only the gallery and camera request codes yield a path; any other code, or a compression
        // that returns null, ends here without touching the current selection.
        val path = when (requestCode) {
            REQUEST_CODE_SELECT_FROM_GALLERY -> ImageHelper.compressImage(this, data)
            // A camera capture has no useful intent data, so the photo is compressed from
            // mCurrentPhotoPathUri instead.
            REQUEST_CODE_CAMERA_CAPTURE -> ImageHelper.compressImage(this, mCurrentPhotoPathUri)
            else -> null
        } ?: return
        showSelectedPhoto(path)
    }

    private fun showSelectedPhoto(path: String?) {
        // This is the only place that writes selectedPhotoPath, so the stored path and the shown
        // preview always change together.
        selectedPhotoPath = path
        binding?.apply {
            if (path == null) {
                ivSelectedPhoto.remove()
                rlAddImageHint.show()
            } else {
                rlAddImageHint.remove()
                ivSelectedPhoto.show()
                WidgetUtil.loadImage(ivSelectedPhoto, path, this@BankTransfersActivity)
            }
        }
    }

    override fun onGetLastReceipt(receipt: ReceiptPhotoResponse?) {
        binding?.apply {
            // A null receipt and a receipt with a null or blank receiptURL are treated alike; for
            // example, a receipt with receiptURL "" hides the card.
            if (receipt?.receiptURL.isNullOrBlank()) {
                rlLastReceipt.remove()
                return
            }
            rlLastReceipt.show()
            WidgetUtil.loadImage(ivLastReceipt, receipt?.receiptURL, this@BankTransfersActivity)
            tvLastReceiptDate.text = receipt?.createdAt.toDateFormat()
        }
    }

    /**
     * The uploaded receipt becomes the last one, and the picker is cleared for the next transfer.
     */
    override fun onUploadReceiptPhoto(receipt: ReceiptPhotoResponse?) {
        // If the upload response is null, onGetLastReceipt hides the last-receipt card even though
        // the upload succeeded.
        showSelectedPhoto(null)
        onGetLastReceipt(receipt)
    }
}
