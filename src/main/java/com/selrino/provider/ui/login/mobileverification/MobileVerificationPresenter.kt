/*
 * Carries out the verification steps the screen asks for through the repository and reports
 * results back to the attached view, which may be null, so every callback checks it. Sign-in runs
 * as a chain: login shows the loading indicator and, on success, leaves it up while the view saves
 * the token and calls getUser, whose callbacks finally hide it. Separately, an SMS Retriever
 * session and a runtime receiver pull the code out of an incoming message and push it to the view.
 * The receiver is held in one field between register and unregister.
 */
package com.selrino.provider.ui.login.mobileverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.login.LoginRequest
import com.selrino.provider.data.model.login.LoginResponse
import com.selrino.provider.data.model.login.OTPRequest
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.registration.RegistrationActivity
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.AppSignatureHelper
import com.selrino.provider.utils.ERROR_CODE_NOT_REGISTERED
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.ReceiverRegistration
import com.selrino.provider.utils.ValidationUtil
import java.util.regex.Pattern

class MobileVerificationPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<MobileVerificationContract.View>(),
    MobileVerificationContract.Presenter {

    /**
     * Replaced on every registerSmsBroadcastReceiver call and the only handle
     * unregisterSmsBroadcastReceiver uses.
     */
    private var mSMSBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Returns the first run of four digits, or an empty string when there is none. For a message
     * containing 123456 the result is 1234, since the pattern takes the first four digits of a
     * longer run.
     */
    private fun extractOTP(msg: String?): String? {
        val pattern = Pattern.compile("(\\d{4})")
        val matcher = pattern.matcher(msg)
        var otp = ""
        if (matcher.find()) {
            otp = matcher.group(1)
        }
        return otp
    }

    /**
     * No showLoading here: the indicator shown by login is still up, and both callbacks hide it.
     */
    override fun getUser() {
        mRepository.getUser(object : DataSource.GetUserCallback {
            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    when (error.code) {
                        // A provider not yet registered goes to registration instead of seeing an error.
                        ERROR_CODE_NOT_REGISTERED -> {
                            goToActivity(RegistrationActivity::class.java)
                        }
                        else -> {
                            showErrorMessage(error)
                        }
                    }
                }
            }

            override fun onGetUser(user: User?) {
                view?.apply {
                    hideLoading()
                    onGetUser(user)
                }
            }
        })
    }

    /**
     * The request pairs the possibly null phone number with the code; a success hands on the
     * token, which may itself be null, without hiding the loading indicator.
     */
    override fun login(code: String, phoneNumber: String?) {
        view?.showLoading()
        mRepository.login(LoginRequest(phoneNumber, code), object : DataSource.LoginCallback {
            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    showErrorMessage(error)
                }
            }

            override fun onLogin(loginResponse: LoginResponse?) {
                view?.onLogin(loginResponse?.token)
            }
        })
    }

    override fun navigateUser(user: User?) {
        view?.apply {
            // A null user or any stage other than these two goes to the home screen.
            when (user?.profileStage) {
                "missing_data", "registering" -> {
                    goToActivity(RegistrationActivity::class.java)
                }
                else -> {
                    goToActivity(HomeActivity::class.java)
                }
            }
            // logging login event
            LogsUtil.logEvent(AdjustEventType.LOGIN)
        }
    }

    /**
     * Runs on every onStart, starting a fresh retriever session and building a new receiver each
     * time.
     */
    override fun registerSmsBroadcastReceiver() {

        val client = SmsRetriever.getClient(MorniProviderApp.instance)

        // Starts SmsRetriever; the matching SMS message is delivered as a broadcast with
        // action SmsRetriever#SMS_RETRIEVED_ACTION.
        client.startSmsRetriever()

        mSMSBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras ?: return
                    val status = extras[SmsRetriever.EXTRA_STATUS] as Status

                    // Statuses other than SUCCESS, such as a timeout, are ignored, leaving the
                    // code to be typed by hand.
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get SMS message contents
                            val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                            // Extract the one-time code from the message and pass it to the view
                            view?.onReceiveSmsBroadcastData(ValidationUtil.getString(extractOTP(message)))
                        }
                    }
                }
            }
        }

        // From API 33 on, registration goes through ReceiverRegistration.registerExported; older
        // versions register the same filter directly on MorniProviderApp.instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistration.registerExported(
                MorniProviderApp.instance,
                mSMSBroadcastReceiver,
                IntentFilter(
                    SmsRetriever.SMS_RETRIEVED_ACTION
                )
            )
        } else {
            MorniProviderApp
                .instance
                .registerReceiver(
                    mSMSBroadcastReceiver,
                    IntentFilter(
                        SmsRetriever.SMS_RETRIEVED_ACTION
                    )
                )
        }
    }

    /**
     * Only the first entry of appSignatures is sent with the number. A failure shows the error and
     * then reopens resend and back through onResendOTPFailure.
     */
    override fun resendOTP(phoneNumber: String?) {
        view?.showLoading()
        mRepository.getOTP(
            OTPRequest(phoneNumber, AppSignatureHelper(MorniProviderApp.instance).appSignatures[0]),
            object : DataSource.GetOTPCallback {
                override fun onFailure(error: MorniError) {
                    view?.apply {
                        hideLoading()
                        showErrorMessage(error)
                        onResendOTPFailure()
                    }
                }

                override fun onGetOTP() {
                    view?.apply {
                        hideLoading()
                        onResendOTP()
                    }
                }
            }
        )
    }

    override fun saveUserData(user: User?) {
        mRepository.saveUser(user)
    }

    override fun saveUserToken(token: String?) {
        mRepository.saveUserToken(token)
    }

    /**
     * Nothing happens if registration never ran; otherwise the last receiver built is removed.
     */
    override fun unregisterSmsBroadcastReceiver() {
        mSMSBroadcastReceiver?.let {
            MorniProviderApp.instance.unregisterReceiver(it)
        }
    }

    /**
     * Checks length only, so 12a4 is passed on, while an empty or three-character entry shows the
     * invalid-code message read through the view's context.
     */
    override fun validateOTP(code: String) {
        if (code.isNotEmpty() && code.length == 4) {
            view?.onValidOTP(code)
        } else {
            view?.showErrorMessage(MorniError(message = view?.getContext()?.getString(R.string.msg_code_invalid)))
        }
    }
}
