/*
 * Pairs a view and presenter for checking chosen documents: the presenter validates the list, then
 * answers with the valid list or an error message.
 */
package com.selrino.provider.registration.documents

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.user.registration.Document

interface DocumentsContract {

    interface View : BaseView {
        fun onValidDocumentsSelection(documents: List<Document>)
        fun showError(msg: String?)
    }

    interface Presenter : BasePresenter<View> {
        fun validateSelectedDocs(documents: List<Document>)
    }

}
