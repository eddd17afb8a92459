/*
 * Covers the en-route stage of a request on Home: the shown details and the call to the customer,
 * the route and markers on the map, arrival, and cancellation with and without a reason. enRoute
 * takes an OnDuty provider online, has a towing request accepted through the repository, asks Home
 * for its current request and waits until InRouteView has that request bound. It stores Home and
 * the request id in fields for the assertions. Each test then reads the backend through
 * duty.backend to check what the app sent.
 */
package com.selrino.provider.ui.home.views.inroute

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.OnDuty
import com.selrino.provider.ui.home.views.inroute.requestcancellation.CancellationDialog
import com.selrino.provider.ui.photos.PhotosActivity
import com.selrino.provider.utils.LocationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.abs

/** Jobs 19-22: on the way to the customer: the request, the route, arrival and cancellation. */
@RunWith(RobolectricTestRunner::class)
class InRouteViewTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()
    private val duty by lazy { OnDuty() }
    /**
     * Both are set only by enRoute, so a test must call it before reading them.
     */
    private lateinit var home: HomeActivity
    private lateinit var id: String

    @Before
    fun setUp() = AppHost.setUp()

    private fun enRoute(extras: JsonObject? = null): InRouteView {
        home = duty.home()
        id = duty.accepted("towing", extras)
        home.getCurrentRequest()
        return duty.shown(home, InRouteView::class.java) { it.request != null }
    }

    @Test
    fun showsTheRequestAndCallsTheCustomer() {
        // The note and fuel type are passed as request extras; the payment method is expected to
        // show "Cash".
        val view = enRoute(JsonObject().apply { addProperty("note", "Blue gate"); addProperty("_fuel_type", "91") })
        assertEquals("busy", duty.status())
        assertEquals(View.VISIBLE, home.binding!!.ivEmergencyCall.visibility)
        view.binding!!.apply {
            assertEquals("Blue gate", tvCustomerNotes.text.toString())
            assertEquals("91", tvFuelType.text.toString())
            assertEquals("Cash", tvPaymentMethod.text.toString())
            assertTrue(llCancelRequest.isEnabled)
            viewCallCustomer.root.performClick()
        }
        // The call asks for the phone permission first; the grant places that call.
        assertEquals(7704, shadowOf(home).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        home.onRequestPermissionsResult(7704, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The started intent must dial the request's customer number directly.
        val call: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + duty.backend.request(id)["customer_phone_number"].asString, call.dataString)
    }

    @Test
    fun routeToThePickUpAndTheProviderFollowingTheGpsAreOnTheMap() {
        // The device is placed before enRoute, so the route runs from this fix to the request's
        // default pick-up point at 24.7136, 46.6753.
        duty.locate(24.7036, 46.6653)
        enRoute()
        val map = RequestFlow.map(home)
        AppHost.waitUntil { map.polylines.isNotEmpty() }
        val path = map.polylines.flatMap { it.points }
        assertEquals(LatLng(24.7036, 46.6653), path.first())
        assertEquals(LatLng(24.7136, 46.6753), path.last())
        // At first the only marker is the pick-up.
        assertEquals(listOf(LatLng(24.7136, 46.6753)), map.markers.map { it.position })
        for (fix in listOf(LatLng(24.7050, 46.6660), LatLng(24.7080, 46.6700))) {
            duty.locate(fix.latitude, fix.longitude)
            // The marker's 3.5 s animation, which also passes the fastest update interval; its last
            // frame lands within a fraction of its step from the fix.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            // A marker counts as arrived when its latitude and longitude differences add up to
            // less than 1e-6 degrees.
            AppHost.waitUntil { map.markers.any { abs(it.position.latitude - fix.latitude) + abs(it.position.longitude - fix.longitude) < 1e-6 } }
        }
        // Two markers after two fixes: the pick-up and the provider's marker, which is moved to
        // each fix rather than added again.
        assertEquals(2, map.markers.size)
    }

    @Test
    fun arrivalSendsTheLocationThenOpensTheNextStep() {
        val view = enRoute()
        view.binding!!.llConfirmArrival.performClick()
        duty.dialogView<View>(R.id.btn_dialog_positive).performClick()
        // After confirming, a fix near the pick-up is supplied; the app sends it, which the
        // backend's last_location confirms.
        duty.locate(24.7140, 46.6750)
        AppHost.waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PhotosActivity::class.java.name }
        // PhotosActivity receives the request id under KEY_OBJECT, and the backend has marked the
        // request fulfilled.
        assertEquals(id, shadowOf(app).nextStartedActivity.getStringExtra("KEY_OBJECT"))
        assertEquals("fulfilled", duty.backend.request(id)["status"].asString)
        assertEquals(24.7140, duty.backend.user(duty.phone)["last_location"].asJsonObject["latitude"].asDouble, 1e-6)
        // The one-time fix is gone, and Home's own position updates are the ones it stops when it goes.
        LocationUtil.stopCurrentLocationUpdates()
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.isEmpty())
    }

    /**
     * Takes the newest CancellationDialog, since more than one may have been shown.
     */
    private fun cancellationDialog(view: InRouteView): CancellationDialog {
        view.binding!!.llCancelRequest.performClick()
        return ShadowDialog.getShownDialogs().filterIsInstance<CancellationDialog>().last()
    }

    @Test
    fun cancellationWithAReasonPutsTheProviderBackOnlineAndClearsTheRoute() {
        duty.locate(24.7036, 46.6653)
        val view = enRoute()
        val map = RequestFlow.map(home)
        // The route is awaited first, so its removal after cancelling can be observed.
        AppHost.waitUntil { map.polylines.isNotEmpty() }
        val dialog = cancellationDialog(view)
        dialog.binding!!.apply {
            rbTooFar.performClick()
            edtDetails.setText("Stuck in traffic")
            btnSend.performClick()
        }
        AppHost.waitUntil { home.binding!!.frPlaceholder.childCount == 0 }
        // The sum is zero only when every polyline and the pick-up marker have been removed.
        assertEquals(0, map.polylines.size + map.markers.count { it.position == LatLng(24.7136, 46.6753) })
        val request = duty.backend.request(id)
        assertEquals("cancelled_by_provider", request["status"].asString)
        val body = request["_cancellation"].asJsonObject
        // The backend stores the reason key, the typed details and the status the request had when
        // it was cancelled.
        assertEquals(listOf("client_too_far", "Stuck in traffic", "en_route"), listOf("key", "description", "status").map { body[it].asString })
        assertEquals("online", duty.status())
    }

    @Test
    fun cancellationWithoutAReasonOrWithOthersUndescribedIsRefused() {
        val dialog = cancellationDialog(enRoute())
        val root = dialog.window!!.decorView
        dialog.binding!!.btnSend.performClick()
        // The snackbar is searched in the dialog's own window, which is where it appears.
        AppHost.waitUntil { duty.snackbar(root) != null }
        assertEquals(app.getString(R.string.msg_cancellation_reason), duty.snackbar(root))
        dialog.binding!!.apply {
            rbOther.performClick()
            btnSend.performClick()
        }
        // Choosing Other without details gives a second refusal, and the request stays en_route.
        AppHost.waitUntil { duty.snackbar(root) == app.getString(R.string.msg_enter_details) }
        assertEquals("en_route", duty.backend.request(id)["status"].asString)
    }
}
