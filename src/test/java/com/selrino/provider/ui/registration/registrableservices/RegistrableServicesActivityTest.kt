/*
 * Opens RegistrableServicesActivity for a registrant at services_info. It checks the services list
 * from the backend, the rule that at least one must be chosen, and the move to the vehicle stage.
 * Continue with nothing checked must show the select-service snackbar and start nothing. After
 * ticking the first row, labelled Towing, the next screen must be VehicleInfoActivity with
 * services [1].
 */
package com.selrino.provider.ui.registration.registrableservices

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.ui.registration.Registrant
import com.selrino.provider.ui.registration.vehicleinfo.VehicleInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: the registrable services from the backend, at least one chosen, then the vehicle stage. */
@RunWith(RobolectricTestRunner::class)
class RegistrableServicesActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun chosenServicesAreSavedAndOpenTheVehicleStage() {
        val intent = Intent(app, RegistrableServicesActivity::class.java).putExtra("KEY_OBJECT", Registrant.at("services_info"))
        val activity = Robolectric.buildActivity(RegistrableServicesActivity::class.java, intent).setup().get()
        val screen = activity.binding!!
        var towing: CheckBox? = null
        // The list loads asynchronously, so this waits until row 0 has a view holder and keeps
        // that row's checkbox.
        AppHost.waitUntil {
            towing = screen.rcvServices.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.cbInspectionItem)
            towing != null
        }
        // Five services in the list, with Towing first.
        assertEquals(5, screen.rcvServices.adapter?.itemCount)
        assertEquals("Towing", towing?.text.toString())

        screen.btnContinue.performClick()
        AppHost.waitUntil { activity.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals(app.getString(R.string.msg_select_service), activity.findViewById<TextView>(R.id.snackbar_text).text.toString())
        // The snackbar must be the only result; no screen is started.
        assertNull(shadowOf(app).nextStartedActivity)

        // performClick toggles the checkbox from unchecked to checked.
        towing!!.performClick()
        screen.btnContinue.performClick()
        var next: Intent? = null
        AppHost.waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(VehicleInfoActivity::class.java.name, next?.component?.className)
        // The first row's service id is 1, the same value Registrant.at sends at this stage.
        assertEquals(listOf(1), next?.getParcelableExtra<Stage>("KEY_OBJECT")?.services)
    }
}
