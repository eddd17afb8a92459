/*
 * Checks the validation the forms do before anything is sent, on the personal-info and
 * vehicle-info screens opened through their own tests' helpers. Empty forms must show every
 * field's error and start no activity. A user signed in with country id "4" gets a single plate
 * field and a different ID format. The last test calls ValidationUtil directly, mostly with one
 * accepted and one rejected sample per format. shown counts the visible error views, so each form
 * check is a single number.
 */
package com.selrino.provider.ui.registration

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.data.model.user.registration.PersonalInfo
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.model.user.registration.VehicleInfo
import com.selrino.provider.ui.registration.personalinfo.PersonalInfoActivityTest
import com.selrino.provider.ui.registration.vehicleinfo.VehicleInfoActivityTest
import com.selrino.provider.utils.ValidationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The presenters' local checks (personal info, vehicle info) and the validators behind them. */
@RunWith(RobolectricTestRunner::class)
class RegistrationChecksTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    /**
     * Counts the given views that are VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private fun shown(vararg views: View) = views.filter { it.visibility == View.VISIBLE }.size

    @Test
    fun emptyPersonalInfoFlagsEveryFieldAndSendsNothing() {
        Registrant.signIn()
        // Opened with an empty PersonalInfo so that no field starts filled in.
        val screen = PersonalInfoActivityTest.open(Stage("personal_info", PersonalInfo())).binding!!
        screen.btnContinue.performClick()
        screen.run {
            // Ten error views, one for each form field, and all ten must show.
            assertEquals(10, shown(tvErrFirstName, tvErrLastName, tvErrEmail, tvErrNationalId, tvErrIban, tvErrBirthDate,
                tvErrNationalIdExp, tvErrLicence, tvErrCity, tvErrNationality))
        }
        // Nothing is started; this is how the test sees that the empty form did not move on.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun emptyVehicleInfoFlagsEveryFieldAndSendsNothing() {
        Registrant.signIn()
        // vehicleInfo is passed by name, because Stage's second positional parameter takes a
        // PersonalInfo.
        val screen = VehicleInfoActivityTest.open(Stage("vehicle_info", vehicleInfo = VehicleInfo())).binding!!
        screen.btnContinue.performClick()
        screen.run {
            assertEquals(8, shown(tvErrVehicleMake, tvErrVehicleModel, tvErrYear, tvErrColor, tvErrPlateNumber,
                tvErrRegistrationExp, tvErrCustomerName, tvErrCustomerId))
        }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun uaeVehicleTakesThePlateInOneFieldAndAnEmiratesId() {
        // Country "4" switches the form to the layout with a single plate field; rlSAPlat, which
        // holds the other plate layout, is hidden.
        Registrant.signIn(countryId = "4")
        val screen = VehicleInfoActivityTest.open(Stage("vehicle_info", vehicleInfo = VehicleInfo())).binding!!
        screen.run {
            assertEquals(View.GONE, rlSAPlat.visibility)
            // A five-digit plate and an ID typed with dashes both pass, so neither error shows.
            edtPlateNumberUAE.setText("12345")
            edtCustomerId.setText("784-1990-1234567-6")
            btnContinue.performClick()
            assertEquals(0, shown(tvErrPlateNumber, tvErrCustomerId))
            edtPlateNumberUAE.setText("AB12")
            // The same ten-digit ID that passes the Saudi check below is refused under this
            // country, and "AB12" is refused as a plate.
            edtCustomerId.setText("1000000008")
            btnContinue.performClick()
            assertEquals(2, shown(tvErrPlateNumber, tvErrCustomerId))
        }
    }

    @Test
    fun validatorsFollowTheirFormats() {
        ValidationUtil.run {
            // Accepted with spaces between the groups. The same 24 characters with only the final
            // digit changed are rejected, so the check depends on more than length and prefix.
            assertTrue(isValidIban("SA03 8000 0000 6080 1016 7519"))
            assertFalse(isValidIban("SA0380000000608010167518"))
            // Both rejected samples differ from the accepted one in a single digit, the last one
            // and then the first one.
            assertTrue(isValidNationalIDSA("1000000008"))
            assertFalse(isValidNationalIDSA("1000000001"))
            assertFalse(isValidNationalIDSA("3000000008"))
            assertTrue(isValidNationalIDUAE("784199012345676"))
            assertFalse(isValidNationalIDUAE("784199012345670"))
            // Four digits pass the plain plate check and five fail, while the UAE check takes
            // five.
            assertTrue(isValidPlateNumber("1234"))
            assertFalse(isValidPlateNumber("12345"))
            assertTrue(isValidUAEPlateNumber("12345"))
            assertTrue(isValidEmail("sami@example.com"))
            assertFalse(isValidEmail("sami@"))
        }
    }
}
