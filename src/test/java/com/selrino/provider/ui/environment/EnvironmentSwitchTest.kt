/*
 * Drives the hidden environment picker on the Welcome screen under Robolectric and checks what
 * choosing a custom server stores and changes. setUp gives AppHost an unreachable REST setting and
 * resets the tap counter, so every test starts from ten taps to go. enterCustom taps the icon,
 * picks the picker's negative button and fills and confirms the custom dialog. Each test then
 * checks the saved environment and the latest toast.
 */
package com.selrino.provider.ui.environment

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.ui.welcome.WelcomeActivity
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.EnvironmentUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 48: ten taps on Welcome's icon open the environment picker; a custom server is saved and used. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitchTest {
    /**
     * REST setting handed to AppHost before each test; the failing-input test expects it to still
     * be the saved custom base URL afterwards, which shows nothing was overwritten.
     */
    private val unreachable = "127.0.0.1:1/provider/v1"

    @Before
    fun setUp() {
        AppHost.setUp(rest = unreachable)
        // The tap counter lives in an object, which outlives a test.
        EnvironmentUtil::class.java.getDeclaredField("clickNumbers").apply { isAccessible = true }.setInt(null, 10)
    }

    /** Taps Welcome's icon ten times, picks "custom" and enters the URLs. */
    private fun enterCustom(server: String, socket: String) {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The counter starts at 10 after setUp, so nine taps leave 10 - 9 = 1, which is why the
        // toast must read "1 " followed by the left-clicks text.
        repeat(9) { welcome.findViewById<View>(R.id.ivMobileIcon).performClick() }
        assertEquals("1 " + welcome.getString(R.string.mag_left_clicks), ShadowToast.getTextOfLatestToast())
        welcome.findViewById<View>(R.id.ivMobileIcon).performClick()
        // The negative button is the custom choice; idling the main looper lets the dialog that
        // the click posts appear before getLatestDialog reads it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is now the custom-server form; both fields are set before OK so its
        // check sees both values.
        ShadowDialog.getLatestDialog().apply {
            findViewById<TextView>(R.id.edtServerUrl).text = server
            findViewById<TextView>(R.id.edtSocketUrl).text = socket
            findViewById<View>(R.id.btnOk).performClick()
        }
    }

    @Test
    fun customServerIsSavedAndTheClientRebuiltForIt() {
        // The backend's own settings are entered, so a rebuilt client can actually reach it.
        enterCustom(AppHost.backend.restSetting(), AppHost.backend.socketSetting())
        assertEquals(EnvironmentModel("custom", AppHost.backend.restSetting(), AppHost.backend.socketSetting()), PrefsHelper.getInstance().getEnvironment())
        var faqUrl: String? = null
        AppHost.waitUntil { AppConfigurationUtil.getAppConfiguration { faqUrl = it.faqURL }; faqUrl!!.startsWith("https://" + AppHost.backend.socketSetting()) }
        assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.msg_custom_applied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customWithoutSocketUrlShowsTheErrorAndSavesNothing() {
        // A single space counts as a missing socket URL.
        enterCustom(AppHost.backend.restSetting(), " ")
        assertEquals("Error!! server or socket URL is missing", ShadowToast.getTextOfLatestToast())
        assertEquals(unreachable, PrefsHelper.getInstance().getEnvironment()!!.customBaseUrl)
    }
}
