/*
 * Opens the profile screen for a signed-in provider and checks its fields against the backend's
 * user record. It then drives account deletion through the confirmation dialog. The outcome is
 * read from three things: the alert text, whether the activity is finishing, and whether a token
 * is still saved.
 */
package com.selrino.provider.ui.sidemenu.profile

import android.view.View
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
import com.selrino.provider.ui.sidemenu.Seen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 37 and 38: the profile shows the provider; deleting the account asks, sends DELETE provider, shows the answer. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun showsNameEmailAndPhone() {
        val phone = AppHost.signIn(firstName = "Hala", lastName = "Saeed")
        val views = Robolectric.buildActivity(ProfileActivity::class.java).setup().get().binding!!
        assertEquals("Hala Saeed", views.edtUserName.text.toString())
        // signIn does not choose the email, so the expected value is read from the backend's user
        // record for the same phone.
        assertEquals(AppHost.backend.user(phone)["email"].asString, views.edtUserEmail.text.toString())
        assertEquals(phone, views.edtUserNumber.text.toString())
    }

    /** The server only records a deletion request: its message is shown, the provider stays signed in here. */
    @Test
    fun confirmedDeletionShowsTheServerMessage() {
        AppHost.signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        activity.binding!!.btnDeleteAccount.performClick()
        // Seen.inDialog finds the action button only while the confirmation dialog is showing;
        // clicking it confirms the deletion.
        Seen.inDialog<View>(R.id.btnAction)!!.performClick()
        AppHost.waitUntil { Seen.alert(activity) != null }
        assertTrue(Seen.alert(activity)!!.startsWith("We received your request to delete your account. Request number DR-"))
        assertFalse(activity.isFinishing)
        // A non-empty saved token shows that the provider was not signed out.
        assertTrue(Injection.providePrefsHelper().getToken()!!.isNotEmpty())
    }
}
