/*
 * Checks that every required document has an image before letting the view upload the list.
 */
package com.selrino.provider.ui.registration.documents

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.user.registration.Document
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.registration.documents.DocumentsContract

class DocumentsPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<DocumentsContract.View>(), DocumentsContract.Presenter {

    override fun validateSelectedDocs(documents: List<Document>) {
        documents.forEach { document ->
            if (document.isRequired && document.uri.isNullOrEmpty()) {
                view?.showError(view?.getContext()?.getString(R.string.msg_required_photos))
                // Stops at the first required document without a uri. With three documents where
                // the second is required and empty, one error shows and no upload starts.
                return
            }
        }
        view?.onValidDocumentsSelection(documents)
    }

}
