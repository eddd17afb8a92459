/*
 * Defines the contract between the mobile number screen and its presenter: the presenter validates
 * a number and requests an OTP, then reports through the view's valid, invalid and OTP-sent
 * callbacks. isOTPBtnClicked is passed back unchanged, so the view decides whether to show an
 * error or proceed.
 */
package com.selrino.provider.ui.login.mobileinsertion

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView

interface MobileInsertionContract {
    interface View : BaseView {
        fun onValidPhoneNumber(phoneNumber: String, isOTPBtnClicked: Boolean)

        fun onInvalidPhoneNumber(isOTPBtnClicked: Boolean)

        fun onGetOTP(phoneNumber: String)
    }

    interface Presenter : BasePresenter<View> {
        fun validatePhoneNumber(countryCode: String?, phoneNumber: String?, isOTPBtnClicked: Boolean)

        fun getOTP(phoneNumber: String)
    }
}
