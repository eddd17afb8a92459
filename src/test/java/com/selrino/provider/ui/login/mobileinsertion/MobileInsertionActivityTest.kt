/*
 * Tests the mobile number screen and the phone check behind it. A number is typed for the picker's
 * country, the checkbox is ticked and the code is requested. A valid number gets an OTP from the
 * test backend and opens verification with the full international number. An invalid one shows the
 * error and sends nothing. In sign-up mode, the country is picked from a bottom sheet, saved as an
 * id in preferences and shown. The choice also reaches a screen recreated while the sheet is open.
 */
package com.selrino.provider.ui.login.mobileinsertion

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hbb20.CountryCodePicker
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.ui.login.language.LanguageBottomSheet
import com.selrino.provider.ui.login.mobileverification.MobileVerificationActivity
import com.selrino.provider.utils.ValidationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 6: the mobile number, its country and the OTP request; the country picker of sign-up. */
@RunWith(RobolectricTestRunner::class)
class MobileInsertionActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    /**
     * KEY_SiGN_UP selects sign-up mode, which shows the country row taken from the sheet.
     */
    private fun open(signUp: Boolean = false) = Robolectric.buildActivity(MobileInsertionActivity::class.java,
        Intent(app, MobileInsertionActivity::class.java).putExtra("KEY_SiGN_UP", signUp)).setup()

    /**
     * Idling first lets the sheet's fragment transaction commit; row is the index of the list
     * child to click.
     */
    private fun MobileInsertionActivity.pickCountry(row: Int) {
        ShadowLooper.idleMainLooper()
        val sheet = supportFragmentManager.findFragmentByTag(LanguageBottomSheet.TAG) as BottomSheetDialogFragment
        sheet.requireDialog().findViewById<RecyclerView>(R.id.rcLanguage).getChildAt(row).performClick()
    }

    /**
     * The checkbox is ticked before each submit so that only the number decides the outcome.
     */
    private fun MobileInsertionActivity.submit(number: String) {
        findViewById<EditText>(R.id.edtMobileNumber).setText(number)
        findViewById<View>(R.id.checkBox).performClick()
        findViewById<View>(R.id.btnGetOTP).performClick()
    }

    @Test
    fun numberOfTheChosenCountryRequestsTheCodeAndOpensVerification() {
        val activity = open().get()
        activity.findViewById<CountryCodePicker>(R.id.ccpPicker).setCountryForNameCode("AE")
        // The hint follows the chosen country's example number.
        assertEquals("050 123 4567", activity.findViewById<EditText>(R.id.edtMobileNumber).hint)
        activity.submit("501234567")
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept as it is polled.
        AppHost.waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(MobileVerificationActivity::class.java.name, next!!.component?.className)
        // The national number is joined to the country code: 501234567 with AE gives
        // +971501234567.
        assertEquals("+971501234567", next!!.getStringExtra("KEY_OBJECT"))
        assertNotNull(AppHost.backend.lastOtp("+971501234567"))
    }

    @Test
    fun invalidNumberShowsTheErrorAndSendsNothing() {
        val activity = open().get()
        // Saudi Arabia's code is preselected, so the invalid number would be sent as +96612345.
        assertEquals("966", activity.findViewById<CountryCodePicker>(R.id.ccpPicker).selectedCountryCode)
        activity.submit("12345")
        // The error is shown on the main looper, which is idled before checking.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txvPhoneError).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(AppHost.backend.lastOtp("+96612345"))
    }

    @Test
    fun signUpCountryPickedFromTheSheetIsSavedAndShown() {
        val screen = open(signUp = true)
        val country = screen.get().findViewById<TextView>(R.id.txCountry)
        // Sign-up starts with Saudi Arabia shown.
        assertEquals(app.getString(R.string.txt_saudi_arabia), country.text)
        country.performClick()
        screen.get().pickCountry(1)
        // Row 1 of the sheet is saved as country id 4 and shown as the Emirates.
        assertEquals("4", PrefsHelper.getInstance().getCountryId())
        assertEquals(app.getString(R.string.txt_united_arab_emiratis), country.text)
        // A sheet the system recreates, as after a rotation, reports the choice to the new screen.
        ShadowLooper.idleMainLooper()
        // The sheet is open again when the screen is recreated.
        country.performClick()
        ShadowLooper.idleMainLooper()
        val recreated = screen.recreate().get()
        recreated.pickCountry(0)
        // Row 0 is picked in the recreated sheet and is saved as country id 1, and the new screen
        // shows it.
        assertEquals("1", PrefsHelper.getInstance().getCountryId())
        assertEquals(app.getString(R.string.txt_saudi_arabia), recreated.findViewById<TextView>(R.id.txCountry).text)
    }

    @Test
    fun phoneNumbersAreCheckedAgainstTheirCountry() {
        // A leading zero is dropped: 0501234567 in SA becomes +966501234567.
        assertEquals("+966501234567", ValidationUtil.getValidPhoneNumber("SA", "0501234567"))
        assertEquals("+971501234567", ValidationUtil.getValidPhoneNumber("AE", "501234567"))
        assertNull(ValidationUtil.getValidPhoneNumber("SA", "12345"))
        // Too short for its country, so no number is returned.
        assertNull(ValidationUtil.getValidPhoneNumber("AE", "5012345"))
        assertNull(ValidationUtil.getValidPhoneNumber("SA", ""))
    }
}
