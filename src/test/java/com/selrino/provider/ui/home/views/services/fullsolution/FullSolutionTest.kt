/*
 * Tests a full-solution request through its destinations and stages. Each test signs in and brings
 * a full-solution request to arrival with no before photos. Where needed, the meter is started and
 * a stage is forced on the backend before Home is opened. The DA and COA reports are submitted
 * from their own activities, and Home then replaces its FullSolutionView with one for the next
 * destination. Starting the meter and confirming arrival move the stage forward and open DA or the
 * final photos.
 */
package com.selrino.provider.ui.home.views.services.fullsolution

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.services.fullsolution.coa.COAActivity
import com.selrino.provider.ui.home.views.services.fullsolution.da.DAActivity
import com.selrino.provider.ui.home.views.services.fullsolution.view.FullSolutionView
import com.selrino.provider.ui.photos.PhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 30-32: full solution destinations, meter and stages; the DA and COA screens back to the view. */
@RunWith(RobolectricTestRunner::class)
class FullSolutionTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() {
        AppHost.setUp()
        RequestFlow.signIn()
    }

    /** A full-solution request in service at [stage], shown on Home. */
    private fun atStage(stage: String): Pair<String, HomeActivity> {
        val id = RequestFlow.arrived("full_solution", RequestFlow.extras("_before" to emptyList<String>()))
        RequestFlow.call("POST", "requests/$id/start_meter")
        RequestFlow.stage(id, stage)
        return id to RequestFlow.home<FullSolutionView>().first
    }

    /**
     * Builds a screen with the request id under KEY_OBJECT, the key other screens use to pass a
     * request.
     */
    private fun <T : android.app.Activity> open(clazz: Class<T>, id: String) =
        Robolectric.buildActivity(clazz, Intent(app, clazz).putExtra("KEY_OBJECT", id)).setup().get()

    /**
     * Home swaps its view after a report, so this waits for a FullSolutionView that is not [old]
     * and has its request. Without the comparison, the stale view would match at once.
     */
    private fun newFullSolutionView(home: HomeActivity, old: Any?): FullSolutionView {
        var view: FullSolutionView? = null
        AppHost.waitUntil { view = home.binding!!.frPlaceholder.getChildAt(0) as? FullSolutionView; view != old && view?.request != null }
        return view!!
    }

    @Test
    fun meterStartsToTheNextDestinationThenArrivalOpensDA() {
        val id = RequestFlow.arrived("full_solution", RequestFlow.extras("_before" to emptyList<String>()))
        val (_, view) = RequestFlow.home<FullSolutionView>()
        // The meter start time is already on the backend as soon as the request arrives without
        // before photos.
        assertTrue(AppHost.backend.request(id).has("start_meter_at"))
        // The first destination on the route is the traffic department.
        assertTrue(view.binding!!.tvDestNavTitle.text.contains("Traffic department"))
        view.binding!!.viewMeter.ivMeterStart.performClick()
        AppHost.waitUntil { view.binding!!.rlDestArrival.isVisible }
        // Starting the meter toward that destination moves the stage to da_in_service.
        assertEquals("da_in_service", AppHost.backend.request(id)["stage"].asString)
        view.binding!!.rlDestArrival.performClick()
        // Arrival at the traffic department opens DAActivity.
        assertEquals(DAActivity::class.java.name, AppHost.nextStarted().component!!.className)
    }

    @Test
    fun daReportWithCoaRequiredLeadsToTheCoa() {
        val (id, home) = atStage("da_in_service")
        val old = home.binding!!.frPlaceholder.getChildAt(0)
        val da = open(DAActivity::class.java, id)
        // Every field is filled except the photo, and that alone makes the send fail with the
        // required-fields message.
        da.binding!!.apply { edtDANumber.setText("DA-77"); edtCost.setText("150"); rbYes.isChecked = true }
        da.binding!!.btnSend.performClick()
        assertEquals(app.getString(R.string.msg_required_fields), RequestFlow.snackbar(da.binding!!.root))
        da.binding!!.viewPhotoContainer.root.performClick()
        RequestFlow.takePhoto(da)
        // With the photo taken, the send succeeds and closes DAActivity.
        da.binding!!.btnSend.performClick()
        val view = newFullSolutionView(home, old)
        assertTrue(da.isFinishing)
        assertEquals("da_completed", AppHost.backend.request(id)["stage"].asString)
        // Answering yes to the COA question makes the assessment centre the next destination.
        assertTrue(view.binding!!.tvDestNavTitle.text.contains("assessment centre"))
    }

    @Test
    fun coaPhotoThenTheChosenDestinationLeadsToFinalPhotos() {
        RequestFlow.fix()
        // The COA screen is opened on a request already at coa_in_service.
        val (id, home) = atStage("coa_in_service")
        val old = home.binding!!.frPlaceholder.getChildAt(0)
        val coa = open(COAActivity::class.java, id)
        // Sending with no photo is refused, the same way as on the DA screen.
        coa.binding!!.btnSend.performClick()
        assertEquals(app.getString(R.string.msg_required_fields), RequestFlow.snackbar(coa.binding!!.root))
        coa.binding!!.viewPhotoContainer.root.performClick()
        RequestFlow.takePhoto(coa)
        coa.binding!!.btnSend.performClick()
        // The COA stage completes without closing Home's dialog; the destination dialog is shown
        // on top afterwards.
        val view = newFullSolutionView(home, old)
        assertEquals("coa_completed", AppHost.backend.request(id)["stage"].asString)

        // After the COA, a dialog asks for the final destination from a list.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rcvDestinations)
        // Laid out so that the last row has a view holder to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<android.view.View>(R.id.cbDestination).performClick() // the customer
        dialog.findViewById<android.view.View>(R.id.btnSend).performClick()
        // The chosen destination is shown and routed to as a preset one is.
        assertTrue(view.binding!!.tvDestNavTitle.text.contains("Customer (vehicle delivery)"))
        assertTrue(view.binding!!.tvDestArrivalTitle.text.contains("Customer (vehicle delivery)"))
        // The map of Home is checked for the chosen destination.
        val map = RequestFlow.map(home)
        val dropOff = AppHost.backend.request(id).getAsJsonObject("drop_off_location")
        // The drop-off coordinates come from the backend after the choice, and a marker must
        // appear at exactly that point.
        AppHost.waitUntil { map.markers.any { it.position == LatLng(dropOff["latitude"].asDouble, dropOff["longitude"].asDouble) } }
        // A route is drawn to the chosen point, as it is for preset destinations.
        assertTrue(map.polylines.isNotEmpty())
        view.binding!!.viewMeter.ivMeterStart.performClick()
        AppHost.waitUntil { view.binding!!.rlDestArrival.isVisible }
        // Starting the meter to the customer moves the stage to vehicle_delivering.
        assertEquals("vehicle_delivering", AppHost.backend.request(id)["stage"].asString)
        view.binding!!.rlDestArrival.performClick()
        // Arrival at the customer ends the stages and opens the final photos.
        assertEquals(PhotosActivity::class.java.name, AppHost.nextStarted().component!!.className)
    }
}
