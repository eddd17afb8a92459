/*
 * Fills and sends the contact-us form against AppHost.backend and checks three outcomes. A sent
 * suggestion must be confirmed by an alert, an empty form must be stopped before sending, and a
 * server refusal must be shown under its field. Alerts and snackbars are read through Seen, and
 * what reached the server is read through backend.comments().
 */
package com.selrino.provider.ui.sidemenu.contactus

import android.view.View
import androidx.fragment.app.DialogFragment
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.ui.sidemenu.Seen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 45: contact us, prefilled from the provider, checked here and by the server, sent as POST comments. */
@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    /**
     * Each call builds a new activity up to resumed, and every test signs in first because the
     * form is prefilled from the provider.
     */
    private fun open() = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()

    @Test
    fun prefilledSuggestionIsSentAndConfirmed() {
        // signIn returns the provider's phone, and the phone field must show it unchanged.
        val phone = AppHost.signIn(firstName = "Omar", lastName = "Aziz")
        val activity = open()
        val views = activity.binding!!
        assertEquals("Omar Aziz", views.edtName.text.toString())
        assertEquals(phone, views.edtPhone.text.toString())
        // Tab 1 is the choice that must be sent as comment_type Suggestion.
        views.tbChoices.getTabAt(1)!!.select()
        views.edtMessage.setText("Show the tow distance on the receipt")
        views.btnSend.performClick()
        // Sending is asynchronous, and the alert appears only after the server answers.
        AppHost.waitUntil { Seen.alert(activity) != null }
        assertEquals(activity.getString(R.string.msg_contact_us), Seen.alert(activity))
        // The newest comment on the backend is the one just sent.
        val sent = AppHost.backend.comments().last()
        assertEquals("Suggestion", sent["comment_type"].asString)
        assertEquals("Omar Aziz", sent["from"].asString)
        assertEquals("Show the tow distance on the receipt", sent["content"].asString)
        (activity.supportFragmentManager.findFragmentByTag("AlertFragment") as DialogFragment).dialog!!
            .findViewById<View>(R.id.btn_dialog_positive).performClick()
        // Pressing the alert's positive button must close the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyFormShowsEveryErrorAndSendsNothing() {
        AppHost.signIn()
        val before = AppHost.backend.comments().size
        val views = open().binding!!
        // Name, email and phone start prefilled, so they are cleared here; the message field was
        // never filled.
        for (field in listOf(views.edtName, views.edtEmail, views.edtPhone)) field.setText("")
        views.btnSend.performClick()
        for (error in listOf(views.tvErrorName, views.tvErrorEmail, views.tvErrorPhone, views.tvErrorMessage))
            assertEquals(View.VISIBLE, error.visibility)
        // An unchanged comment count shows that the invalid form never reached the server.
        assertEquals(before, AppHost.backend.comments().size)
    }

    /** An address the local pattern lets through but the server refuses: its field error is shown under the email. */
    @Test
    fun serverFieldErrorIsShownUnderItsField() {
        AppHost.signIn()
        val activity = open()
        // The address passes the app's own email check, so the request is sent and the refusal
        // comes back from the server.
        activity.binding!!.edtEmail.setText("sami@mail.c")
        activity.binding!!.edtMessage.setText("Where do I see my payouts?")
        activity.binding!!.btnSend.performClick()
        AppHost.waitUntil { activity.binding!!.tvErrorEmail.visibility == View.VISIBLE }
        assertEquals("Enter a valid email", activity.binding!!.tvErrorEmail.text.toString())
        // Besides the field error, a general snackbar asks the user to correct the fields.
        assertEquals("Please correct the highlighted fields", Seen.snackbar(activity))
    }
}
