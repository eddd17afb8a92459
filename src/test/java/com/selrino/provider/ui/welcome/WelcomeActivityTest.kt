/*
 * Clicks sign-in, then sign-up on WelcomeActivity, and checks that each opens
 * MobileInsertionActivity with the matching KEY_SiGN_UP flag and screen title in KEY_OBJECT.
 */
package com.selrino.provider.ui.welcome

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: sign in and sign up open the mobile number screen, titled and flagged for each. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun signInAndSignUpOpenTheMobileNumberScreen() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        for ((button, signUp, title) in listOf(Triple(R.id.laySignIn, false, R.string.txt_sign_in), Triple(R.id.btnSignUp, true, R.string.txt_sign_up))) {
            activity.findViewById<View>(button).performClick()
            // Reading nextStartedActivity removes the intent from Robolectric's queue, so each
            // pass sees only the start caused by its own click.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MobileInsertionActivity::class.java.name, next.component?.className)
            // The default is the opposite of the expected flag, so a missing extra fails the check
            // instead of passing.
            assertEquals(signUp, next.getBooleanExtra("KEY_SiGN_UP", !signUp))
            assertEquals(app.getString(title), next.getStringExtra("KEY_OBJECT"))
        }
    }
}
