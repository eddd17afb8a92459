/*
 * Drives the vehicle-info registration screen under Robolectric. open builds the activity with a
 * Stage extra and waits until the model spinner has an adapter. The test then picks make, model,
 * colour and year, fills the plate and owner fields and presses continue. Success is judged only
 * from the next started activity and the Stage it carries, so saving must finish and
 * DocumentsActivity must start before the last asserts. AppHost.setUp runs before each test, so
 * open is always called after it.
 */
package com.selrino.provider.ui.registration.vehicleinfo

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.ui.registration.Registrant
import com.selrino.provider.ui.registration.documents.DocumentsActivity
import com.selrino.provider.ui.registration.personalinfo.PersonalInfoActivityTest.Companion.pickDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Job 11: makes and models from the backend, colours from the app, the Saudi plate, then the documents stage. */
@RunWith(RobolectricTestRunner::class)
class VehicleInfoActivityTest {
    /**
     * A getter, so each read fetches the application context at that moment rather than one
     * captured when the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    companion object {
        /** The screen once the makes have arrived and the (empty) model list is set. */
        fun open(stage: Stage): VehicleInfoActivity {
            val intent = Intent(ApplicationProvider.getApplicationContext(), VehicleInfoActivity::class.java)
            val activity = Robolectric.buildActivity(VehicleInfoActivity::class.java, intent.putExtra("KEY_OBJECT", stage)).setup().get()
            // setup() returns with the activity resumed, but the make list arrives asynchronously;
            // a non-null model adapter is the sign that the screen has filled it.
            AppHost.waitUntil { activity.binding!!.spVehicleModel.adapter != null }
            return activity
        }
    }

    @Test
    fun vehicleWithSaudiPlateIsSavedAndOpensTheDocumentsStage() {
        val activity = open(Registrant.at("vehicle_info"))
        activity.binding!!.apply {
            // Index 1 holds the first named make, and the test selects the same index it has just
            // checked; model and colour below follow the same pattern.
            assertEquals("Toyota", spVehicleMake.adapter.getItem(1).toString())
            spVehicleMake.setSelection(1)
            // The make spinner may report its selection twice: wait until the model list stops changing.
            var models: Any? = null
            // Each poll keeps the current adapter in models and then sleeps 200 ms. The condition
            // holds only when the adapter has more than one item and is the same object as on the
            // previous poll. A model list replaced by a second make callback therefore keeps the
            // wait going for at least one more round.
            AppHost.waitUntil { val a = spVehicleModel.adapter; (a.count > 1 && a === models).also { models = a; Thread.sleep(200) } }
            assertEquals("Hilux", spVehicleModel.adapter.getItem(1).toString())
            spVehicleModel.setSelection(1)
            assertEquals("White", spColor.adapter.getItem(1).toString())
            spColor.setSelection(1)
            // The year is chosen by position only, and its value is not checked.
            spYear.setSelection(2)
            // The Saudi plate layout must be visible and the UAE plate field gone, so the digit
            // field and the three letter spinners below are the plate inputs in use.
            assertEquals(View.VISIBLE, rlSAPlat.visibility)
            assertEquals(View.GONE, edtPlateNumberUAE.visibility)
            edtPlateNumber.setText("1234")
            spPlateChar1.setSelection(1)
            spPlateChar2.setSelection(2)
            spPlateChar3.setSelection(3)
            // pickDate, shared with the personal-info test, sets the expiry through its date
            // picker; eight months ahead keeps the date in the future.
            pickDate(activity, edtRegistrationExp, "registration_exp", LocalDate.now().plusMonths(8))
            edtCustomerName.setText("Sami Saleh")
            edtCustomerId.setText("1000000008")
            btnContinue.performClick()
        }
        var next: Intent? = null
        // nextStartedActivity removes the start it returns from the queue, so the intent is kept
        // in next at the moment it is read.
        AppHost.waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(DocumentsActivity::class.java.name, next?.component?.className)
        // The Stage handed on is identified by its name; missing_documents is the stage the screen
        // must move to after saving.
        assertEquals("missing_documents", next?.getParcelableExtra<Stage>("KEY_OBJECT")?.name)
    }
}
