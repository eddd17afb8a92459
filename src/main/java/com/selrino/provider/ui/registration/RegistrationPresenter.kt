/*
 * Chooses the registration screen's texts from the user's profile stage and delivers them to the
 * view in a single updateScreenInfo call.
 */
package com.selrino.provider.ui.registration

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.utils.UserUtil

class RegistrationPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<RegistrationContract.View>(), RegistrationContract.Presenter {

    override fun checkScreenInfo() {
        // Does nothing when no view is attached.
        view?.let { view ->
            var title = ""
            var note = ""
            var buttonDes = ""
            // Defaults are empty texts and a hidden login link; the view receives these unless the
            // user callback has assigned them first.
            var loginVisibility = false

            UserUtil.getUserOrNull {
                // Example: profileStage "missing_data" gives the missing-documents texts, with the
                // login link still hidden.
                when (it?.profileStage) {
                    "registering" -> {
                        title = view.getContext().getString(R.string.missing_data)
                        note = view.getContext().getString(R.string.please_complete_your_missing_data)
                        buttonDes = view.getContext().getString(R.string.update_profile)
                    }


                    "missing_data" -> {
                        title = view.getContext().getString(R.string.missing_documents)
                        note = view.getContext().getString(R.string.please_upload_the_missing_documents)
                        buttonDes = view.getContext().getString(R.string.txt_upload_document)
                    }


                    else -> {
                        // Covers a null user and any other stage with the plain sign-up texts; the
                        // login link is shown only in this branch.
                        title = view.getContext().getString(R.string.txt_no_account)
                        note = view.getContext().getString(R.string.txt_you_can_register)
                        buttonDes = view.getContext().getString(R.string.txt_register)
                        loginVisibility = true
                    }
                }
            }

            view.updateScreenInfo(title, note, buttonDes, loginVisibility)
        }
    }

}
