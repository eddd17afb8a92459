/*
 * Drives OnboardingActivity under Robolectric and checks two things afterwards: what the screen
 * started next, and what PrefsHelper holds. Two tests leave the slides, one by pressing next past
 * the last slide and one by pressing skip. Each expects WelcomeActivity to open and the
 * first-launch flag to be cleared. The third test opens the language dialog and picks Arabic. It
 * then checks the saved language, the restart through SplashActivity, and that a freshly built
 * WelcomeActivity shows its sign-up text in Arabic.
 */
package com.selrino.provider.ui.onboarding

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.ui.splash.SplashActivity
import com.selrino.provider.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/** Jobs 3 and 4: the onboarding slides, and the language chosen from them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    /**
     * Read again on each access, so it is always the application Robolectric built for the running
     * test; shadowOf(app) records the activities started from it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun nextThroughTheSlidesSavesTheFlagAndOpensWelcome() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.onboardingViewPager)
        // The first slide's title is checked before any click, which fixes the starting page at 0
        // for the counts below.
        assertEquals(app.getString(R.string.onboarding_slide1_title), activity.findViewById<TextView>(R.id.tvTitle).text)
        // Three clicks move the pager from page 0 to 1, 2 and 3. After each click the main looper
        // is idled so the page change has landed before currentItem is read.
        for (slide in 1..3) {
            activity.findViewById<View>(R.id.iv_next).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(slide, pager.currentItem)
        }
        // A fourth click on the last page leaves onboarding instead of paging, so the started
        // activity and the cleared flag are checked only after it.
        activity.findViewById<View>(R.id.iv_next).performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(PrefsHelper.getInstance().isFirstTimeLaunch())
    }

    @Test
    fun skipSavesTheFlagAndOpensWelcome() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(PrefsHelper.getInstance().isFirstTimeLaunch())
    }

    @Test
    fun languageChosenIsSavedAndTheAppRestartsInIt() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_language).performClick()
        // Clicking the Arabic radio button is expected to do both things at once, saving "ar" and
        // starting SplashActivity, with no confirm button pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbAr).performClick()
        assertEquals("ar", PrefsHelper.getInstance().getLanguage())
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Built after the change to show that new screens pick up the saved language. The expected
        // text comes from a context configured for the "ar" locale, so it matches whatever the
        // Arabic resources hold.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val arabic = app.createConfigurationContext(Configuration().apply { setLocale(Locale("ar")) })
        assertEquals(arabic.getString(R.string.txt_sign_up), welcome.findViewById<TextView>(R.id.btnSignUp).text)
    }
}
