/*
 * Handles contact-form logic for the view. It loads the saved user for prefill and checks each
 * field locally, reporting every failure by key. It sends valid requests through the repository.
 * Loading is shown before the request and hidden on both success and failure. Server field errors
 * go back through the same keyed error display the local checks use.
 */
package com.selrino.provider.ui.sidemenu.contactus

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.contactus.ContactUsRequest
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.UserUtil
import com.selrino.provider.utils.ValidationUtil

class ContactUsPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<ContactUsContract.View>(), ContactUsContract.Presenter {

    override fun getSavedUser() {
        UserUtil.getSavedUser {
            // With no saved user the view is not called, and the form stays empty.
            if (it != null) {
                view?.onGetSavedUser(it)
            }
        }
    }

    override fun sendInquiry(request: ContactUsRequest) {
        LogsUtil.printErrorLog("ContactUsRequest ->", request.toString())
        view?.showLoading()
        mRepository.sendInquiry(request, object : DataSource.SendInquiryCallback {
            override fun onSendInquiry() {
                view?.apply {
                    hideLoading()
                    onSendInquiry()
                }
            }

            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    showError(error)
                    // Besides the general error, each server element is shown under the field
                    // matching its name, if that name is a known key.
                    if (!error.elements.isNullOrEmpty()) {
                        error.elements?.forEach {
                            this@ContactUsPresenter.view?.showInvalidInputMsg(it?.fieldName, it?.message)
                        }
                    }
                }
            }
        })
    }

    override fun validateUserInputs(request: ContactUsRequest) {
        view?.apply {
            // All failures are collected before any are shown, so every bad field gets a message
            // at once. For example, an empty name plus a bad email yields two entries and no send.
            val invalidInputs: HashMap<String, String> = hashMapOf()

            if (request.name.isNullOrEmpty())
                invalidInputs["KEY_NAME"] =
                    getContext().getString(R.string.txt_enter_valid_name)
            if (!ValidationUtil.isValidEmail(request.email))
                invalidInputs["KEY_EMAIL"] =
                    getContext().getString(R.string.txt_enter_valid_email)
            if (!ValidationUtil.isValidPhoneNumber(request.phoneNumber, null))
                invalidInputs["KEY_PHONE"] =
                    getContext().getString(R.string.error_invalid_phone_number)
            if (request.message.isNullOrEmpty())
                invalidInputs["KEY_MESSAGE"] =
                    getContext().getString(R.string.txt_enter_message)

            // The request goes forward only when no field failed.
            if (invalidInputs.isEmpty()) {
                onValidUserInputs(request)
            } else {
                for ((key, value) in invalidInputs) {
                    showInvalidInputMsg(key, value)
                }
            }
        }
    }

}
