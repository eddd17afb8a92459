/*
 * Accepts a towing request that carries a vehicle description, marks arrival and lets the home
 * screen's request check open VehicleVerificationActivity. Once the screen's fields are filled,
 * the test checks how the vehicle is shown and taps the matched-vehicle choice. It then expects
 * HomeActivity back and vehicle_confirmed true on the stored request. When that returned intent
 * feeds a new home screen, the photos step must open next.
 */
package com.selrino.provider.ui.vehicle.verification

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selrino.provider.AppHost
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.OnDuty
import com.selrino.provider.ui.photos.PhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: on arrival the provider confirms the customer's vehicle, then goes on with the request. */
@RunWith(RobolectricTestRunner::class)
class VehicleVerificationActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun matchedVehicleIsConfirmedThenThePhotosStepOpens() {
        val duty = OnDuty()
        val home = duty.home()
        val vehicle = JsonParser.parseString("""{"name":"Toyota Camry","year":"2020","color":"White",
            "localized_plate":"1234 ABD","vin":"JT2BF22K1W0123456"}""")
        val id = duty.accepted("towing", JsonObject().apply { add("vehicle", vehicle) })
        duty.arrived(id)
        home.getCurrentRequest()
        val opened = AppHost.nextStarted()
        assertEquals(VehicleVerificationActivity::class.java.name, opened.component!!.className)

        val screen = org.robolectric.Robolectric.buildActivity(VehicleVerificationActivity::class.java, opened).setup().get()
        val binding = screen.binding!!
        // The VIN text serves as the sign that the request details are bound, so the other fields
        // are read only after it appears.
        AppHost.waitUntil { binding.tvVehicleVin.text.isNotEmpty() }
        // The name and year from the vehicle object are joined with a single space.
        assertEquals("Toyota Camry 2020", binding.tvVehicleName.text.toString())
        assertEquals("White", binding.tvVehicleColor.text.toString())
        assertEquals("1234 ABD", binding.tvVehiclePlateNumber.text.toString())
        assertEquals("Towing", binding.tvVehicleService.text.toString())
        assertTrue(binding.tvDisclaimer.text.isNotEmpty())
        binding.llMatchedVehicle.performClick()

        val back = AppHost.nextStarted()
        assertEquals(HomeActivity::class.java.name, back.component!!.className)
        assertTrue(duty.backend.request(id)["vehicle_confirmed"].asBoolean)
        // The intent HomeActivity was started with is passed to a fresh home screen, which now
        // routes past verification to PhotosActivity.
        duty.home(back)
        assertEquals(PhotosActivity::class.java.name, AppHost.nextStarted().component!!.className)
    }
}
