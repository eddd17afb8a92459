/*
 * Drives the one-time-code screen shown after a phone number is entered: it counts down 120
 * seconds, takes the code either typed or filled in from an intercepted SMS, and hands it to the
 * presenter. A four-character entry goes to presenter.validateOTP, which calls back onValidOTP.
 * That triggers login, whose onLogin saves the token and fetches the user, and onGetUser then
 * stops the countdown, saves the user and navigates. The shared flag isBackButtonEnabled keeps
 * back blocked while the countdown runs and is reopened only when it finishes or a resend fails.
 */
package com.selrino.provider.ui.login.mobileverification

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.User
import com.selrino.provider.databinding.ActivityMobileVerificationBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.disable
import com.selrino.provider.utils.extensions.enable
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.putUnderline
import com.selrino.provider.utils.extensions.removeUnderline
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MobileVerificationActivity :
    BaseActivityImpl<ActivityMobileVerificationBinding, MobileVerificationContract.View, MobileVerificationContract.Presenter>(),
    MobileVerificationContract.View {

    /**
     * Created in setUpViews, so setUpViews must run before any callback that starts, cancels or
     * finishes it.
     */
    private lateinit var mTimer: CountDownTimer
    /**
     * False while a code may still arrive; set true only by the timer's onFinish, which
     * onResendOTPFailure also reaches.
     */
    private var isBackButtonEnabled = false
    /**
     * Read once from the launching intent's KEY_OBJECT extra; it may be null and is passed
     * unchanged to both login and resend.
     */
    private val mPhoneNumber by lazy {
        intent?.extras?.getString("KEY_OBJECT")
    }
    override var presenter: MobileVerificationContract.Presenter =
        MobileVerificationPresenter(Injection.provideRepository())

    override fun goToActivity(clazz: Class<*>) {
        ActivityUtil.goToWithFinishAffinity(this, clazz, null)
    }

    /**
     * While back is blocked, pressing it only shows the wait message as a snackbar.
     */
    override fun onBackPressed() {
        if (isBackButtonEnabled) {
            super.onBackPressed()
        } else {
            showMessage(binding?.root, getString(R.string.msg_wait_otp), "SNACKBAR")
        }
    }

    /**
     * Cancelling first keeps onFinish from running on this screen once navigation starts; the user
     * is saved before the navigation call.
     */
    override fun onGetUser(user: User?) {
        mTimer.cancel()
        presenter.saveUserData(user)
        presenter.navigateUser(user)
    }

    /**
     * Second step of sign-in: the token is stored first, then the user is requested, and the
     * result returns through onGetUser.
     */
    override fun onLogin(token: String?) {
        presenter.saveUserToken(token)
        presenter.getUser()
    }

    /**
     * Every menu item, including the toolbar's up arrow, is treated as back, so the same blocking
     * applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Setting the text fires the TextWatcher from setUpViews, so a four-digit code from the SMS is
     * validated without a tap.
     */
    override fun onReceiveSmsBroadcastData(code: String?) {
        binding?.edtOTP?.setText(code)
    }

    /**
     * Clearing the field does not trigger validation because the watcher ignores lengths other
     * than four; the countdown restarts from 120 seconds, and the resend link stays disabled until
     * it finishes.
     */
    override fun onResendOTP() {
        binding?.edtOTP?.setText("")
        mTimer.start()
        isBackButtonEnabled = false
    }

    /**
     * A resend that failed leaves the screen as the finished countdown does: resend and back
     * allowed.
     */
    override fun onResendOTPFailure() = mTimer.onFinish()

    override fun onStart() {
        super.onStart()
        presenter.registerSmsBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        presenter.unregisterSmsBroadcastReceiver()
    }

    override fun onDestroy() {
        // A countdown still running would keep calling into this screen's views.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onValidOTP(code: String) {
        presenter.login(code, mPhoneNumber)
    }

    override fun showErrorMessage(error: MorniError) {
        showMessage(binding?.root, error.message, "SNACKBAR")
    }

    override fun onBindView(): ActivityMobileVerificationBinding {
        return ActivityMobileVerificationBinding.inflate(layoutInflater)
    }

    override fun setOnClickListeners(): ActivityMobileVerificationBinding? {
        binding?.apply {
            btnVerify.onClick {
                presenter.validateOTP(edtOTP.text.toString())
            }
            // The link stays disabled and back stays blocked until the countdown's onFinish,
            // reached either by the restarted timer after a successful resend or directly through
            // onResendOTPFailure.
            txvResendCode.onClick {
                txvResendCode.disable()
                txvResendCode.removeUnderline()
                isBackButtonEnabled = false
                presenter.resendOTP(mPhoneNumber)
            }
        }
        return binding
    }

    override fun setUpViews(): ActivityMobileVerificationBinding? {
        binding?.let { binding ->
            ActivityUtil.setUpToolbar(this, R.id.toolbar, getString(R.string.txt_otp), true)
            val millisInFuture = TimeUnit.SECONDS.toMillis(120)
            val countDownInterval = TimeUnit.SECONDS.toMillis(1)
            mTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onFinish() {
                    isBackButtonEnabled = true
                    binding.txvResendCode.putUnderline()
                    binding.txvResendCode.enable()
                }

                // Example: millis of 95000 formats as 01:35; the mm:ss pattern suffices because
                // the countdown never exceeds two minutes.
                override fun onTick(millis: Long) {
                    val sdf = SimpleDateFormat("mm:ss", Locale.ENGLISH)
                    // The remaining time is a duration, so no zone offset is added to it.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    binding.txvTimer.text = sdf.format(millis)
                }
            }.start()
            binding.edtOTP.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // Only exactly four characters trigger validation, whether typed, pasted
                        // or set from the SMS; typing a fifth character does not.
                        if (s.isNotEmpty() && s.length == 4) {
                            presenter.validateOTP(s.toString())
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }
        return binding
    }
}
