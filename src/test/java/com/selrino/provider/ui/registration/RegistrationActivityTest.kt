/*
 * Checks RegistrationActivity against two kinds of saved user, then checks RegistrationHandler's
 * routing on its own. A freshly signed-in phone gets the no-account texts and a visible login
 * link. Its register button opens PersonalInfoActivity with the personal_info stage. A user left
 * at missing_documents gets the upload texts and no login link, and the button opens
 * DocumentsActivity with five missing documents. The last test feeds stages straight to
 * goToNextStage and reads what Robolectric records as started.
 */
package com.selrino.provider.ui.registration

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import com.selrino.provider.ui.registration.documents.DocumentsActivity
import com.selrino.provider.ui.registration.personalinfo.PersonalInfoActivity
import com.selrino.provider.ui.registration.registrableservices.RegistrableServicesActivity
import com.selrino.provider.ui.registration.vehicleinfo.VehicleInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the registration entry, its texts by the saved user's stage, and the screen each stage opens. */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    /**
     * Built fresh in each test and only after that test has signed in, because the texts checked
     * on screen depend on the signed-in user's stage.
     */
    private fun launch() = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()

    @Test
    fun newProviderIsAskedToRegisterAndGetsThePersonalInfoStage() {
        Registrant.signIn()
        val screen = launch().binding!!
        assertEquals(app.getString(R.string.txt_no_account), screen.tvTitle.text.toString())
        assertEquals(app.getString(R.string.txt_register), screen.btnRegister.text.toString())
        assertEquals(View.VISIBLE, screen.tvLogin.visibility)

        screen.btnRegister.performClick()
        // The Stage passed as KEY_OBJECT tells the next screen which stage it is filling.
        val next = AppHost.nextStarted()
        assertEquals(PersonalInfoActivity::class.java.name, next.component?.className)
        assertEquals("personal_info", next.getParcelableExtra<Stage>("KEY_OBJECT")?.name)
    }

    @Test
    fun savedUserMissingDataIsAskedForDocumentsAndGetsThem() {
        Registrant.at("missing_documents")
        var saved: User? = null
        // The user is fetched through the repository first to confirm the setup: a registrant at
        // missing_documents has profileStage "missing_data", and that is the case the screen is
        // expected to handle.
        Injection.provideRepository().getUser(object : Registrant.Answer(), DataSource.GetUserCallback {
            override fun onGetUser(user: User?) { saved = user }
        })
        AppHost.waitUntil { saved != null }
        assertEquals("missing_data", saved?.profileStage)

        val screen = launch().binding!!
        assertEquals(app.getString(R.string.missing_documents), screen.tvTitle.text.toString())
        assertEquals(app.getString(R.string.txt_upload_document), screen.btnRegister.text.toString())
        assertEquals(View.GONE, screen.tvLogin.visibility)
        screen.btnRegister.performClick()
        val next = AppHost.nextStarted()
        assertEquals(DocumentsActivity::class.java.name, next.component?.className)
        // Five missing documents, matching the five rows DocumentsActivityTest lists.
        assertEquals(5, next.getParcelableExtra<Stage>("KEY_OBJECT")?.missingDocs?.size)
    }

    @Test
    fun eachStageNameOpensItsScreenNoStageOpensHomeAndLoginGoesBack() {
        // There is no sign-in here, because only routing and the login link are checked.
        val activity = launch()
        // Pairs of a stage name and the screen it should open; a null name means no stage is left,
        // and the expected screen is HomeActivity.
        for ((name, screen) in listOf(
            "services_info" to RegistrableServicesActivity::class.java, "vehicle_info" to VehicleInfoActivity::class.java,
            null to HomeActivity::class.java
        )) {
            RegistrationHandler.goToNextStage(activity, Stage(name))
            // Robolectric's nextStartedActivity removes the intent it returns, so each pass sees
            // only the start caused by its own goToNextStage call.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        // This stage must start nothing. The assertNull holds only because the loop above has
        // already drained every earlier start.
        RegistrationHandler.goToNextStage(activity, Stage("waiting_for_verification"))
        assertNull(shadowOf(app).nextStartedActivity)

        activity.binding!!.tvLogin.performClick()
        assertEquals(MobileInsertionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
