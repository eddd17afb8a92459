/*
 * Starts SplashActivity under Robolectric after AppHost.setUp() and checks where it routes. A
 * first launch goes to OnboardingActivity, and once onboarding is marked seen it goes to
 * WelcomeActivity. When the server cannot be reached, a network-error toast shows and no new
 * screen starts. nextScreen builds the activity, then polls until Robolectric has recorded a
 * started activity and returns its class name.
 */
package com.selrino.provider.ui.splash

import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
import com.selrino.provider.ui.onboarding.OnboardingActivity
import com.selrino.provider.ui.welcome.WelcomeActivity
import com.selrino.provider.utils.AppConfigurationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 1 and 2: the app starts, the splash fetches the configuration and routes. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    private fun nextScreen(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: String? = null
        // Robolectric removes the intent from its queue when nextStartedActivity is read, so the
        // class name is captured inside the poll; reading it again after the wait would give null.
        AppHost.waitUntil { shadowOf(app).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun firstLaunchSavesConfigurationAndOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, nextScreen())
        var faqUrl: String? = null
        AppConfigurationUtil.getAppConfiguration { faqUrl = it.faqURL }
        // The saved FAQ address must point at the host AppHost.backend reports, which shows that
        // the configuration fetched during the splash was stored where AppConfigurationUtil reads
        // it.
        assertTrue(faqUrl!!.startsWith("https://" + AppHost.backend.socketSetting()))
    }

    @Test
    fun seenOnboardingAndNoUserOpensWelcome() {
        Injection.provideRepository().setFirstTimeLaunch(false)
        assertEquals(WelcomeActivity::class.java.name, nextScreen())
    }

    @Test
    fun unreachableBackendShowsNetworkErrorAndStays() {
        AppHost.serverReachable(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_message_network), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
