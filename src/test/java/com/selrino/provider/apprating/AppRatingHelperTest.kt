/*
 * Checks Home's rating prompt: rating opens an ACTION_VIEW link built from the backend's socket
 * host, and "never show again" stops the prompt on a later Home.
 */
package com.selrino.provider.apprating

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.utils.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 56: Home asks for a rating; rate opens the store link from the configuration, never-again is kept. */
@RunWith(RobolectricTestRunner::class)
class AppRatingHelperTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    /**
     * Builds a new Home on each call and picks the showing CustomDialog whose first text is the
     * rate-app string; null when that Home showed none.
     */
    private fun ratingPrompt(): CustomDialog? {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        return ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>()
            .firstOrNull { it.isShowing && it.binding?.tvFirstText?.text == app.getString(R.string.txt_rate_app) }
    }

    @Test
    fun rateOpensTheStoreLink() {
        AppHost.signIn()
        ratingPrompt()!!.binding!!.btnAction.performClick()
        // Drains every started activity and keeps the last ACTION_VIEW one; last throws if there
        // is none.
        val store = generateSequence { shadowOf(app).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        assertEquals("https://" + AppHost.backend.socketSetting() + "/pages/provider_app", store.dataString)
    }

    @Test
    fun neverAgainIsKept() {
        AppHost.signIn()
        ratingPrompt()!!.binding!!.tvNeverShowAgain.performClick()
        // Clears the recorded dialogs so the second ratingPrompt sees only those of the new Home.
        ShadowDialog.reset()
        assertNull(ratingPrompt())
    }
}
