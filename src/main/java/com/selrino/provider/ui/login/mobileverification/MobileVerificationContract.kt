/*
 * Pairs the verification screen's requests with their answers: the screen calls Presenter methods,
 * and the presenter reports back through the matching View callbacks. For example, validateOTP
 * answers with onValidOTP, login with onLogin, getUser with onGetUser, and resendOTP with
 * onResendOTP or onResendOTPFailure.
 */
package com.selrino.provider.ui.login.mobileverification

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.User

interface MobileVerificationContract {

    interface Presenter : BasePresenter<View> {

        fun getUser()

        fun login(code: String, phoneNumber: String?)

        fun navigateUser(user: User?)

        fun registerSmsBroadcastReceiver()

        fun resendOTP(phoneNumber: String?)

        fun saveUserData(user: User?)

        fun saveUserToken(token: String?)

        fun unregisterSmsBroadcastReceiver()

        fun validateOTP(code: String)
    }

    interface View : BaseView {

        fun goToActivity(clazz: Class<*>)

        fun onGetUser(user: User?)

        fun onLogin(token: String?)

        /**
         * Receives the code already cut out of the SMS text.
         */
        fun onReceiveSmsBroadcastData(code: String?)

        fun onResendOTP()

        fun onResendOTPFailure()

        fun onValidOTP(code: String)

        fun showErrorMessage(error: MorniError)
    }
}
