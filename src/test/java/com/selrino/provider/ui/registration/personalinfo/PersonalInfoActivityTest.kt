/*
 * Fills PersonalInfoActivity as a user would, for a registrant at personal_info, and checks both
 * the way forward and the server's field errors. open waits for the spinner lists loaded from the
 * backend. pickDate goes through the real DatePickerDialog held in the fragment that each date
 * field shows under a tag. The first test expects RegistrableServicesActivity with the
 * services_info stage and the first name stored in the backend. The second sends an under-age
 * birth date and an email the app takes but the server refuses. It expects those two errors, a
 * toast and no next screen.
 */
package com.selrino.provider.ui.registration.personalinfo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.ui.registration.Registrant
import com.selrino.provider.ui.registration.registrableservices.RegistrableServicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Job 9: personal info from the backend's lists, date pickers and the form to PUT registration. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    companion object {
        // Shared with RegistrationChecksTest; the intent is built from the application context
        // with the stage as KEY_OBJECT.
        fun open(stage: Stage): PersonalInfoActivity {
            val intent = Intent(ApplicationProvider.getApplicationContext(), PersonalInfoActivity::class.java)
            val activity = Robolectric.buildActivity(PersonalInfoActivity::class.java, intent.putExtra("KEY_OBJECT", stage)).setup().get()
            // Waits until the nationality spinner has an adapter, so callers can read and select
            // its items straight away.
            AppHost.waitUntil { activity.binding!!.spNationality.adapter != null }
            return activity
        }

        /** Opens the field's date picker and sets the date in it, as the user does. */
        fun pickDate(activity: androidx.fragment.app.FragmentActivity, field: View, tag: String, date: LocalDate) {
            field.performClick()
            // Idling the main looper lets the fragment transaction commit, so findFragmentByTag
            // finds the dialog.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as DatePickerDialog
            // DatePicker months count from zero, so January, monthValue 1, is set as 0.
            dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            // The looper is idled again after the positive button so the picked date reaches the
            // field before it is read.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun fillAndContinue(birth: LocalDate, email: String = "sami@example.com"): PersonalInfoActivity {
        val activity = open(Registrant.at("personal_info"))
        activity.binding!!.apply {
            // Item 1 is checked and selected in both spinners; index 0 is never chosen.
            assertEquals("Riyadh", spCity.adapter.getItem(1).toString())
            assertEquals("Saudi", spNationality.adapter.getItem(1).toString())
            spCity.setSelection(1)
            spNationality.setSelection(1)
            edtFirstName.setText("Sami")
            edtLastName.setText("Saleh")
            edtEmail.setText(email)
            edtNationalId.setText("1000000008")
            edtIban.setText("SA0380000000608010167519")
            pickDate(activity, edtBirthDate, "date_of_birth", birth)
            // Both expiry dates lie two and three years ahead. The tags must match the ones the
            // activity shows its pickers under, or the cast to DialogFragment fails.
            pickDate(activity, edtNationalIdExp, "national_id_exp", LocalDate.now().plusYears(2))
            pickDate(activity, edtLicenceExp, "driving_license_exp", LocalDate.now().plusYears(3))
            // The field shows the picked date in yyyy-MM-dd form, for example 1990-01-15.
            assertEquals(birth.toString(), edtBirthDate.text.toString())
            btnContinue.performClick()
        }
        return activity
    }

    @Test
    fun filledFormIsSavedAndOpensTheServicesStage() {
        fillAndContinue(LocalDate.of(1990, 1, 15))
        var next: Intent? = null
        // also keeps the intent, since nextStartedActivity removes it from the queue as it is
        // read.
        AppHost.waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(RegistrableServicesActivity::class.java.name, next?.component?.className)
        assertEquals("services_info", next?.getParcelableExtra<Stage>("KEY_OBJECT")?.name)
        assertEquals("Sami", AppHost.backend.user(Registrant.phone)["first_name"].asString)
    }

    @Test
    fun serverFieldErrorsAreShownOnTheirFields() {
        // The app takes a one-letter top-level domain; the server does not.
        val screen = fillAndContinue(LocalDate.now().minusYears(16), "sami@example.c").binding!!
        AppHost.waitUntil { screen.tvErrBirthDate.visibility == View.VISIBLE }
        // Compared as literal text, so a change to the server's wording breaks these checks.
        assertEquals("You must be 18 or older (yyyy-MM-dd)", screen.tvErrBirthDate.text.toString())
        assertEquals("Enter a valid email", screen.tvErrEmail.text.toString())
        assertEquals("Please correct the highlighted fields", ShadowToast.getTextOfLatestToast())
        // The national ID is valid, so its error must not be visible; assertNotEquals allows
        // either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, screen.tvErrNationalId.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
