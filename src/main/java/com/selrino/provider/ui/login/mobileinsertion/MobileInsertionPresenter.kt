/*
 * Validates phone numbers and requests OTPs for the mobile number screen, reporting each outcome
 * to whichever view is attached. Validation is left to ValidationUtil, and a null or empty result
 * counts as invalid. getOTP shows loading and sends the number with the app signature through the
 * repository. Either repository callback hides loading before it reports success or the error.
 */
package com.selrino.provider.ui.login.mobileinsertion

import com.selrino.provider.MorniProviderApp
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.login.OTPRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.AppSignatureHelper
import com.selrino.provider.utils.ValidationUtil

class MobileInsertionPresenter(private val mRepository: DataRepository) : BasePresenterImpl<MobileInsertionContract.View>(), MobileInsertionContract.Presenter {

    override fun validatePhoneNumber(countryCode: String?, phoneNumber: String?, isOTPBtnClicked: Boolean) {
        val validPhone = ValidationUtil.getValidPhoneNumber(countryCode, phoneNumber)
        // A non-empty result is the number in the form ValidationUtil returns, and that form is
        // passed to the view and later to getOTP.
        if (validPhone.isNullOrEmpty())
            view?.onInvalidPhoneNumber(isOTPBtnClicked)
        else
            view?.onValidPhoneNumber(validPhone, isOTPBtnClicked)
    }

    override fun getOTP(phoneNumber: String) {
        view?.showLoading()
        mRepository.getOTP(
            OTPRequest(
                phoneNumber,
                AppSignatureHelper(MorniProviderApp.instance).appSignatures[0]
            ),
            object : DataSource.GetOTPCallback {
                override fun onGetOTP() {
                    // If no view is attached when the callback arrives, nothing runs, and that
                    // includes hiding the loading indicator.
                    view?.run {
                        hideLoading()
                        // The view gets back the same number that was sent, not a value taken from
                        // the response.
                        onGetOTP(phoneNumber)
                    }

                }

                override fun onFailure(error: MorniError) {
                    view?.run {
                        hideLoading()
                        showError(error)
                    }

                }
            })
    }

}
