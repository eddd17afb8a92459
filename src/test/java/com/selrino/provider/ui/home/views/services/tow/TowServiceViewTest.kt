/*
 * Runs the meter of the tow and between-city services and checks what follows its stop. Both tests
 * sign in, bring a request to arrival with no before photos and use the same start-and-stop helper
 * on Home's TowServiceView. A towing request then opens PhotosActivity for its final photos. A
 * between-city request with no after photos and no transportation agreement goes straight to the
 * receipt and leaves the saved provider offline.
 */
package com.selrino.provider.ui.home.views.services.tow

import androidx.core.view.isVisible
import com.selrino.provider.AppHost
import com.selrino.provider.RequestFlow
import com.selrino.provider.ui.photos.PhotosActivity
import com.selrino.provider.ui.waiting.WaitingActivity
import com.selrino.provider.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: the tow and between-city meter, then the final photos or the receipt. */
@RunWith(RobolectricTestRunner::class)
class TowServiceViewTest {
    @Before
    fun setUp() {
        AppHost.setUp()
        RequestFlow.signIn()
    }

    /**
     * Starting is confirmed by the visible timer and the meter start time on the backend, before
     * stop is pressed.
     */
    private fun runMeter(id: String) {
        val (_, tow) = RequestFlow.home<TowServiceView>()
        tow.binding!!.viewMeter.ivMeterStart.performClick()
        AppHost.waitUntil { tow.binding!!.viewTimer.root.isVisible }
        assertTrue(AppHost.backend.request(id).has("start_meter_at"))
        tow.binding!!.viewMeter.ivMeterStop.performClick()
    }

    @Test
    fun towMeterStartsAndStopsThenFinalPhotos() {
        val id = RequestFlow.arrived("towing", RequestFlow.extras("_before" to emptyList<String>()))
        runMeter(id)
        val next = AppHost.nextStarted()
        // Towing still has final photos, so stopping the meter opens PhotosActivity for this
        // request.
        assertEquals(PhotosActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("KEY_OBJECT"))
    }

    @Test
    fun betweenCityWithoutFinalPhotosGeneratesTheReceipt() {
        // With no after photos and no transportation agreement, nothing stands between the meter
        // stop and the receipt.
        val id = RequestFlow.arrived("between_city", RequestFlow.extras("_before" to emptyList<String>(),
            "_after" to emptyList<String>(), "transportation_agreement_required" to false))
        runMeter(id)
        AppHost.waitUntil { RequestFlow.fix(); AppHost.backend.request(id)["status"].asString == "waiting_for_payment" }
        assertEquals(WaitingActivity::class.java.name, AppHost.nextStarted().component!!.className)
        var status: String? = null
        // The assertion right after relies on this callback having run by the time it returns.
        UserUtil.getSavedUser { status = it?.status }
        // Once the receipt is generated, the locally saved provider is offline.
        assertEquals("offline", status)
    }
}
