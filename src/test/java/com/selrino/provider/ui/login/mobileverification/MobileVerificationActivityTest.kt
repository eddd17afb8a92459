/*
 * Tests the OTP screen: sign-in with a code typed or received by SMS, then routing by the profile,
 * plus the resend countdown. Each test first gets a real code from the test backend through the
 * repository, then opens the screen with that phone. A valid code saves the token and user, then
 * opens Registration or Home by profile stage. A wrong code shows the server's message. Back and
 * resend are held until a countdown of about two minutes ends; resend restarts it. The timer reads
 * the same in any time zone and stops once the screen is destroyed.
 */
package com.selrino.provider.ui.login.mobileverification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.login.OTPRequest
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.TimeZone

/** Job 7: the code typed or delivered by SMS, sign-in, the profile fetched and the routing; resend. */
@RunWith(RobolectricTestRunner::class)
class MobileVerificationActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    /** A code issued for [phone] (as the mobile number screen requests it), then the OTP screen. */
    private fun open(phone: String): MobileVerificationActivity {
        var sent = false
        Injection.provideRepository().getOTP(OTPRequest(phone, "AbCdEfGhIjK"), object : DataSource.GetOTPCallback {
            override fun onGetOTP() { sent = true }
            // Any failure to issue the code fails the test at once.
            override fun onFailure(error: MorniError) = throw AssertionError(error.message)
        })
        AppHost.waitUntil { sent }
        return Robolectric.buildActivity(MobileVerificationActivity::class.java,
            Intent(app, MobileVerificationActivity::class.java).putExtra("KEY_OBJECT", phone)).setup().get()
    }

    /**
     * Null while no snackbar is shown, which the tests poll on.
     */
    private fun MobileVerificationActivity.snackbar() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun smsCodeSignsInAndAPhoneWithoutProfileGoesToRegistration() {
        val phone = "+966501110001"
        open(phone)
        // A successful SMS retrieval broadcast carries the code inside the message body, followed
        // by the same string sent with the request.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${AppHost.backend.lastOtp(phone)}\nAbCdEfGhIjK"))
        // A phone with no profile goes to registration after sign-in.
        assertEquals(RegistrationActivity::class.java.name, AppHost.nextStarted().component?.className)
        // Signing in stores a non-empty token.
        assertTrue(PrefsHelper.getInstance().getToken()!!.isNotEmpty())
    }

    @Test
    fun typedCodeSignsInAnApprovedProviderAndOpensHome() {
        val phone = "+966501110002"
        // The backend holds an approved profile for this phone, so routing ends at Home.
        AppHost.backend.approvedProvider(phone, "Sami", "Nasser")
        val activity = open(phone)
        // Filling the whole code is enough to verify it; no button is pressed.
        activity.findViewById<PinEntryEditText>(R.id.edtOTP).setText(AppHost.backend.lastOtp(phone))
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted().component?.className)
        assertEquals(phone, PrefsHelper.getInstance().getUser()?.phoneNumber)
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val phone = "+966501110003"
        val activity = open(phone)
        // A code that differs by one, wrapped to four digits: 0999 becomes 1000 and 9999 becomes
        // 0000.
        val wrong = "%04d".format((AppHost.backend.lastOtp(phone)!!.toInt() + 1) % 10_000)
        activity.findViewById<EditText>(R.id.edtOTP).setText(wrong)
        AppHost.waitUntil { activity.snackbar() != null }
        // The message comes from the server as it is, and the screen stays put.
        assertEquals("The verification code is not correct", activity.snackbar())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backIsBlockedUntilTheCountdownEndsThenResendRestartsIt() {
        val activity = open("+966501110004")
        // Back during the countdown is refused with a wait message.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.msg_wait_otp), activity.snackbar())
        assertFalse(activity.findViewById<View>(R.id.txvResendCode).isEnabled)
        // 121 seconds passes the countdown, after which resend is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertTrue(activity.findViewById<View>(R.id.txvResendCode).isEnabled)
        activity.findViewById<View>(R.id.txvResendCode).performClick()
        // A restarted two-minute countdown reads 01:5x within its first ten seconds.
        AppHost.waitUntil { activity.findViewById<TextView>(R.id.txvTimer).text.startsWith("01:5") }
        // Resending clears the code typed so far.
        assertTrue(activity.findViewById<EditText>(R.id.edtOTP).text.isEmpty())
    }

    @Test
    fun aFailedResendLetsTheProviderResendOrGoBack() {
        val activity = open("+966501110005")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        // With the server unreachable, the resend fails with a snackbar.
        AppHost.serverReachable(false)
        activity.findViewById<View>(R.id.txvResendCode).performClick()
        AppHost.waitUntil { activity.snackbar() != null }
        // After the failure, resend stays enabled so the provider can try again.
        assertTrue(activity.findViewById<View>(R.id.txvResendCode).isEnabled)
        activity.onBackPressed()
        // Once the countdown is over, back closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCountdownShowsMinutesInAnyZoneAndStopsWithTheScreen() {
        val zone = TimeZone.getDefault()
        // The zone has a half-hour offset, so the minutes would show the offset if the remaining
        // time were formatted as a clock time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val screen = Robolectric.buildActivity(MobileVerificationActivity::class.java).setup()
            val resend = screen.get().findViewById<View>(R.id.txvResendCode)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            val timer = screen.get().findViewById<TextView>(R.id.txvTimer).text.toString()
            // After 60 of the 120 seconds, the display is either 01:00 or 00:59, depending on
            // rounding at the boundary.
            assertTrue(timer, timer in listOf("01:00", "00:59"))
            // The screen is taken down before the countdown ends.
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            // Resend stays disabled, so the timer stopped with the screen and did not finish.
            assertFalse(resend.isEnabled)
        } finally {
            // The default zone is restored even if an assertion fails, as other tests depend on
            // it.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun profileStagesThatNeedRegistrationGoThereOthersHome() {
        // No phone extra is needed, since routing is called directly on the presenter.
        val activity = Robolectric.buildActivity(MobileVerificationActivity::class.java).setup().get()
        for ((stage, screen) in listOf("missing_data" to RegistrationActivity::class.java, "registering" to RegistrationActivity::class.java,
                "waiting_for_verification" to HomeActivity::class.java, "verified" to HomeActivity::class.java)) {
            // Only the profile stage is set, so it alone decides the next screen.
            activity.presenter.navigateUser(User(profileStage = stage))
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
