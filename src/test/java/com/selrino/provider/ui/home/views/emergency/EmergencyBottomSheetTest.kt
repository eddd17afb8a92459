/*
 * Checks that an emergency chosen from the sheet that Home opens during an accepted request
 * reaches the backend. OnDuty signs in, takes Home online and accepts a request; Home then fetches
 * its current request and shows InRouteView. The emergency icon opens EmergencyBottomSheet, found
 * by its tag, whose list offers four reasons.
 */
package com.selrino.provider.ui.home.views.emergency

import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.ui.home.views.OnDuty
import com.selrino.provider.ui.home.views.inroute.InRouteView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 23: the emergency sheet opened from Home during a request. */
@RunWith(RobolectricTestRunner::class)
class EmergencyBottomSheetTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun chosenEmergencyIsSentForTheRequest() {
        val duty = OnDuty()
        val home = duty.home()
        val id = duty.accepted()
        home.getCurrentRequest()
        duty.shown(home, InRouteView::class.java)
        home.binding!!.ivEmergencyCall.performClick()
        var sheet: EmergencyBottomSheet? = null
        // Waits for both the fragment and at least one laid-out row, since a click needs a child
        // view to exist.
        AppHost.waitUntil {
            sheet = home.supportFragmentManager.findFragmentByTag(EmergencyBottomSheet.TAG) as EmergencyBottomSheet?
            (sheet?.binding?.rcEmergency?.childCount ?: 0) > 0
        }
        sheet!!.binding!!.apply {
            assertEquals(4, rcEmergency.adapter!!.itemCount)
            // The second row is chosen; the backend's first emergency must then carry that row's
            // description.
            rcEmergency.getChildAt(1).performClick()
            btnSendRequest.performClick()
        }
        // The success toast is awaited before the backend is read, so the emergency has been
        // stored.
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.txt_emergency_reason_success_message) }
        val sent = duty.backend.request(id)["_emergencies"].asJsonArray
        assertEquals("My vehicle broke down", sent[0].asJsonObject["description"].asString)
    }
}
