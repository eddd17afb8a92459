package com.selrino.provider.ui.sidemenu.wallet.transfer

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse

interface BankTransfersContract {

    interface View : BaseView {
        /**
         * receipt is null when the provider has not uploaded one yet.
         */
        fun onGetLastReceipt(receipt: ReceiptPhotoResponse?)

        fun onUploadReceiptPhoto(receipt: ReceiptPhotoResponse?)
    }

    interface Presenter : BasePresenter<View> {
        fun getLastReceipt()

        /**
         * photoPath is the local file path of the picked photo; null means none was picked.
         */
        fun uploadReceiptPhoto(photoPath: String?)
    }
}
