/*
 * Walks an accepted between_city request from arrival to a signed transport agreement. OnDuty
 * accepts the request and marks arrival, and the home screen's request check then opens
 * VehicleTransportationActivity. The test fills the screen's spinners, inspection list, plate and
 * signature pad through its binding before continuing. The screen must hand the request id back to
 * HomeActivity, and the backend's stored request must hold every submitted field and no longer
 * require an agreement.
 */
package com.selrino.provider.ui.vehicle.transportation

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import com.google.gson.JsonParser
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.OnDuty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 25: on arrival for a transport between cities the customer's vehicle is recorded and signed for. */
@RunWith(RobolectricTestRunner::class)
class VehicleTransportationActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun signedAgreementIsSentThenHomeGoesOn() {
        val duty = OnDuty()
        val home = duty.home()
        val id = duty.accepted("between_city")
        duty.arrived(id)
        home.getCurrentRequest()
        val opened = AppHost.nextStarted()
        assertEquals(VehicleTransportationActivity::class.java.name, opened.component!!.className)

        val binding = Robolectric.buildActivity(VehicleTransportationActivity::class.java, opened).setup().get().binding!!
        binding.apply {
            // The inspection rows and the make list both fill in asynchronously, and the make
            // spinner needs more than one entry before position 1 can be selected.
            AppHost.waitUntil { rcvInspectionElements.childCount == 5 && (spVehicleMake.adapter?.count ?: 0) > 1 }
            // As the expected map below shows, the rows start checked, so clicking the third row
            // (index 2) clears item 3 while items 1, 2, 4 and 5 stay true.
            rcvInspectionElements.getChildAt(2).findViewById<CheckBox>(R.id.cbInspectionItem).performClick()
            spVehicleMake.setSelection(1)
            // The model list depends on the chosen make and fills only after the make is selected.
            AppHost.waitUntil { (spVehicleModel.adapter?.count ?: 0) > 1 }
            spVehicleModel.setSelection(3)
            spColor.setSelection(2)
            tgConditions.check(R.id.btnUsed)
            edtPlateNumber.setText("1234")
            // Each letter spinner gets position i + 1, so right, middle and left end up as 1, 2
            // and 3, as the last list assertion expects.
            listOf(spPlateChar1, spPlateChar2, spPlateChar3).forEachIndexed { i, letter -> letter.setSelection(i + 1) }
            val t = SystemClock.uptimeMillis()
            for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
                // Draws one stroke of a down, two moves and an up, 20 ms apart, from (20, 30) to
                // (140, 75) in steps of 40 by 15, so the pad is no longer empty.
                signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 20f + i * 40, 30f + i * 15, 0))
            assertFalse(signaturePad.isEmpty)
            btnContinue.performClick()
        }

        val back = AppHost.nextStarted()
        assertEquals(HomeActivity::class.java.name, back.component!!.className)
        assertEquals(id, back.getStringExtra("KEY_OBJECT"))
        val request = duty.backend.request(id)
        val agreement = request["_agreement"].asJsonObject
        assertEquals("1", agreement["vehicle_make_id"].asString)
        assertEquals("13", agreement["vehicle_model_id"].asString)
        assertEquals("2", agreement["vehicle_color"].asString)
        assertEquals("used", agreement["vehicle_condition"].asString)
        assertEquals("1234", agreement["vehicle_plate_digits"].asString)
        assertEquals(listOf("1", "2", "3"), listOf("right", "middle", "left").map { agreement["vehicle_plate_${it}_letter_id"].asString })
        assertEquals(JsonParser.parseString("""{"1":true,"2":true,"3":false,"4":true,"5":true}"""),
            JsonParser.parseString(agreement["vehicle_inspection"].asString))
        assertFalse(request["transportation_agreement_required"].asBoolean)
    }
}
