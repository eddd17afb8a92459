/*
 * Exercises HomeActivity under Robolectric against AppHost's backend: the drawer header and
 * message badge, the payment prompt, banners by profile stage, the online toggle, the handling of
 * each request status, manual and forced logout, the forced-update dialog, mock-location reporting
 * and the language switch. Each test signs in, builds Home and then polls with AppHost.waitUntil,
 * because the app's calls answer asynchronously. Helpers read started activities and services from
 * the shadow application, the saved user's status through UserUtil, and the text of every TextView
 * in shown dialogs. next() removes intents from the shadow's queue, so the order of these reads
 * decides what each assertion sees.
 */
package com.selrino.provider.ui.home

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.location.LocationCompat
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.bugsnag.android.Bugsnag
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.backgroundservices.LocationService
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.notification.AppNotification
import com.selrino.provider.data.model.notification.RequestPayload
import com.selrino.provider.data.model.request.Receipt
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.databinding.NavViewHeaderBinding
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.ui.collection.CollectionActivity
import com.selrino.provider.ui.collection.InformCollectionActivity
import com.selrino.provider.ui.home.views.inroute.InRouteView
import com.selrino.provider.ui.home.views.newrequest.NewRequestView
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import com.selrino.provider.ui.registration.RegistrationActivity
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity
import com.selrino.provider.ui.sidemenu.language.LanguageDialog
import com.selrino.provider.ui.sidemenu.wallet.WalletActivity
import com.selrino.provider.ui.sidemenu.wallet.payment.PaymentDialog
import com.selrino.provider.ui.splash.SplashActivity
import com.selrino.provider.utils.Environment
import com.selrino.provider.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Jobs 13a, 14, 15, 16, 47, 55 and 4b: the home screen, its drawer and status toggle. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * A getter rather than a stored value, since Robolectric creates a fresh application for every
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()
    private val backend get() = AppHost.backend

    @Before
    fun setUp() = AppHost.setUp()

    /** Home, once GET provider has filled the drawer header. */
    private fun home(): HomeActivity {
        // setup() runs create, start and resume, so the header is bound and the profile request is
        // sent.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A non-empty name shows the profile has arrived; settle then lets Home's other start
        // calls finish before the test asserts.
        AppHost.waitUntil { home.header().tvUserName.text.isNotEmpty() }
        AppHost.settle()
        return home
    }

    /**
     * The drawer's header is view 0 of the navigation view; binding it again gives typed access to
     * its fields.
     */
    private fun HomeActivity.header() = NavViewHeaderBinding.bind(binding!!.navView.getHeaderView(0))
    /**
     * Runs a drawer item's handler as a tap would, without opening the drawer.
     */
    private fun HomeActivity.drawer(item: Int) = binding!!.navView.menu.performIdentifierAction(item, 0)
    /**
     * Removes and returns one started activity's class name, or null when none are left, which
     * also ends any generateSequence built on it.
     */
    private fun next() = shadowOf(app).nextStartedActivity?.component?.className
    /**
     * Empties the started-activity queue and returns the count, so later next() calls see only
     * activities started after this point.
     */
    private fun drainStarted() = generateSequence { shadowOf(app).nextStartedActivity }.count()

    /**
     * Returns null when getSavedUser has not called back before returning or when no user is
     * saved.
     */
    private fun savedStatus(): String? {
        var status: String? = null
        UserUtil.getSavedUser { status = it?.status }
        return status
    }

    /**
     * Walks each shown dialog's view tree depth-first and keeps the text of every TextView,
     * buttons included, since Button extends TextView.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun homeShowsTheProfileInTheDrawer() {
        val phone = AppHost.signIn(firstName = "Sami", lastName = "Nasser")
        val home = home()
        with(home.header()) {
            assertEquals("Sami Nasser", tvUserName.text.toString())
            // The user id shown must be the id the backend stores for this phone.
            assertEquals(backend.user(phone)["id"].asString, tvUserId.text.toString())
            // A new provider shows a rating of 0.0 and a balance of 0.0 followed by " SAR".
            assertEquals("0.0", tvUserRating.text.toString())
            assertEquals("0.0 SAR", tvUserBalance.text.toString())
        }
        // Neither the general message card nor the missing-data card appears for a normally
        // signed-in provider.
        assertFalse(home.binding!!.cvGeneralMsg.isVisible || home.binding!!.cvMissingData.isVisible)
    }

    @Test
    fun owingProviderIsPromptedToPayAndUnreadMessagesAreCapped() {
        val phone = AppHost.signIn()
        // A negative balance of 600 makes the provider owe money, which is expected to bring up
        // the payment prompt.
        backend.adjustBalance(phone, -600.0)
        // With 100 unread messages the drawer badge is expected to read "99+" instead of the
        // count.
        repeat(100) { backend.addManagementMessage(phone, "Notice $it") }
        val home = home()
        val badge = home.binding!!.navView.menu.findItem(R.id.navMessages).actionView!!.findViewById<TextView>(R.id.tvBadge)
        AppHost.waitUntil { badge.text == "99+" }
        assertTrue(home.binding!!.ivMenuBadge.isVisible)
        // single() fails when none or more than one PaymentDialog is shown, so the prompt must
        // appear exactly once.
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<PaymentDialog>().single().binding!!
        val dueText = ArrayList<View>().also { prompt.root.findViewsWithText(it, app.getString(R.string.msg_payment_due), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, dueText.size)
        prompt.btnOpenWallet.performClick()
        // The whole started-activity queue is drained, so the wallet only needs to be one of the
        // activities started.
        assertTrue(WalletActivity::class.java.name in generateSequence { next() }.toList())
    }

    @Test
    fun bannersFollowTheProfileStage() {
        AppHost.signIn()
        val home = home()
        // onGetUser is called directly with built users, so each banner state is set without a
        // backend round trip.
        home.onGetUser(User(profileStage = "missing_data"))
        assertTrue(home.binding!!.cvMissingData.isVisible)
        home.binding!!.btnUpdate.performClick()
        assertTrue(RegistrationActivity::class.java.name in generateSequence { next() }.toList())
        // A verified profile still shows the missing-data card while the status is busy; only the
        // default status hides it.
        home.onGetUser(User(profileStage = "verified", status = "busy"))
        assertTrue(home.binding!!.cvMissingData.isVisible)
        home.onGetUser(User(profileStage = "verified"))
        assertFalse(home.binding!!.cvMissingData.isVisible)
    }

    @Test
    fun providerAwaitingVerificationSeesTheBannerAndCannotGoOnline() {
        val phone = "+966549000913"
        // The token of a registered provider is saved directly, so this provider is still awaiting
        // verification rather than signed in through AppHost.
        Injection.provideRepository().saveUserToken(backend.registeredProvider(phone, "Lina", "Saad"))
        val home = home()
        assertTrue(home.binding!!.cvGeneralMsg.isVisible)
        assertEquals(app.getString(R.string.txt_profile_under_processing), home.binding!!.tvGeneralMsg.text.toString())
        // The refused toggle leaves the backend status offline and the offline layout shown.
        home.binding!!.llStatusToggle.performClick()
        AppHost.waitUntil { RequestFlow.snackbar(home.binding!!.root) == "Your account is not verified yet" }
        assertEquals("offline", backend.user(phone)["status"].asString)
        assertTrue(home.binding!!.llOfflineStatus.isVisible)
    }

    @Test
    fun toggleTakesTheProviderOnlineAndStartsTracking() {
        val phone = AppHost.signIn()
        val home = home()
        // Drains services started so far, so the next one read is the one the toggle starts.
        while (shadowOf(app).nextStartedService != null) continue
        home.binding!!.llStatusToggle.performClick()
        AppHost.waitUntil { savedStatus() == "online" && home.binding!!.llOnlineStatus.isVisible }
        assertEquals("online", backend.user(phone)["status"].asString)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun currentRequestIsReadOnStartAndOnUpdateRequest() {
        // The request is created before Home starts, so Home's start call finds it and offers it
        // as a NewRequestView.
        RequestFlow.signIn()
        val id = backend.createRequest("towing", 24.7, 46.7)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppHost.waitUntil { home.binding!!.frPlaceholder.getChildAt(0) is NewRequestView }
        // The request's offers map notification ids to providers' phone digits, so matching this
        // phone's digits yields this provider's notification id.
        val key = RequestFlow.phone.filter { it.isDigit() }
        val nid = backend.request(id).getAsJsonObject("_offers").entrySet().first { it.value.asString == key }.key
        RequestFlow.call("PUT", "incoming_requests/$nid", """{"provider_response":"accept"}""")
        // The update_request notification is handed over as the socket would, which moves Home
        // from the offer to the en-route view.
        ProcessingController.processNotification(AppNotification("u-$id", type = "update_request", requestPayload = RequestPayload(id)))
        AppHost.waitUntil { home.binding!!.frPlaceholder.getChildAt(0) is InRouteView }
        assertEquals(id, home.presenter.getCurrentRequestId())
    }

    /**
     * Only the status and the receipt vary between calls; the id and both flags stay fixed.
     */
    private fun request(status: String, receipt: Receipt? = null) =
        Request(id = "7", status = status, receipt = receipt, isVehicleVerified = true, isTransportationAgreementRequired = false)

    @Test
    fun eachRequestStatusLeadsToItsView() {
        AppHost.signIn()
        val home = home()
        // Clears intents started by Home's own start, so each next() below reads the screen opened
        // by the matching processRequest.
        drainStarted()
        ProcessingController.processRequest(home, request("en_route"))
        assertTrue(home.binding!!.frPlaceholder.getChildAt(0) is InRouteView && home.binding!!.ivEmergencyCall.isVisible)
        assertEquals("busy", savedStatus())
        // The receipt's total picks the screen: 0.0 due opens InformCollectionActivity, 50.0 due
        // opens CollectionActivity.
        ProcessingController.processRequest(home, request("waiting_for_payment", Receipt(totalDue = 0.0)))
        assertEquals(InformCollectionActivity::class.java.name, next())
        ProcessingController.processRequest(home, request("waiting_for_payment", Receipt(totalDue = 50.0)))
        assertEquals(CollectionActivity::class.java.name, next())
        // A customer's cancellation shows a dialog, sets the saved status back to online and
        // empties the request placeholder.
        ProcessingController.processRequest(home, request("cancelled_by_user"))
        AppHost.waitUntil { app.getString(R.string.msg_request_cancelled) in dialogTexts() }
        assertEquals("online", savedStatus())
        assertEquals(0, home.binding!!.frPlaceholder.childCount)
        // A completed request opens its details and sets the saved status to offline.
        ProcessingController.processRequest(home, request("completed"))
        assertEquals(RequestDetailsActivity::class.java.name, next())
        assertEquals("offline", savedStatus())
    }

    @Test
    fun logoutFromTheDrawerWipesDataAndOpensLogin() {
        AppHost.signIn()
        val home = home()
        home.drawer(R.id.navLogout)
        AppHost.waitUntil { next() == MobileInsertionActivity::class.java.name }
        // Logout stops LocationService, empties the token, and getUserOrNull then reports no user.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals("", PrefsHelper.getInstance().getToken())
        // Starts non-null, so the null asserted below can only come from the callback.
        var user: User? = User()
        UserUtil.getUserOrNull { user = it }
        assertNull(user)
    }

    @Test
    fun rejectedSessionForcesLogoutFromTheOpenScreen() {
        AppHost.signIn()
        // Replacing the token with one the backend rejects is enough; opening Home alone must
        // force the logout.
        Injection.provideRepository().saveUserToken("expired-session")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppHost.waitUntil { next() == MobileInsertionActivity::class.java.name }
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals("", PrefsHelper.getInstance().getToken())
    }

    @Test
    fun errorCode499ShowsTheForcedUpdateDialog() {
        AppHost.signIn()
        // The backend answers with the required-update message while this is set; finally clears
        // it even when the wait fails.
        backend.requiredUpdate = "Please update the app to continue"
        try {
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            AppHost.waitUntil { "Please update the app to continue" in dialogTexts() }
        } finally {
            backend.requiredUpdate = null
        }
    }

    @Test
    fun mockLocationIsReportedOnce() {
        AppHost.signIn()
        // The permission is granted and a fix flagged as mock is simulated before Home is created,
        // so Home reads it when it resumes.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 24.7; longitude = 46.7; time = System.currentTimeMillis(); LocationCompat.setMock(this, true)
        })
        // Counts the Bugsnag events whose message starts with "Fake GPS".
        fun reports() = Bugsnag.getNotifiedEvents().count { it.originalError.message!!.startsWith("Fake GPS") }
        val before = reports()
        // Only create and start run here, so the environment is saved before Home's resume.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        // Reported from production only; the calls keep going to the stand-in (Retrofit is not rebuilt).
        Injection.provideRepository().saveEnvironment(EnvironmentModel(Environment.PRODUCTION))
        controller.resume()
        // The first resume must add exactly one report; a second pause and resume add none, and
        // the prefs flag records that the report was sent.
        AppHost.waitUntil { reports() == before + 1 }
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(before + 1, reports())
        assertTrue(Injection.providePrefsHelper().isFakeGpsReported())
    }

    @Test
    fun languageChosenInTheDrawerIsSavedAndTheAppRestartsInIt() {
        AppHost.signIn()
        val home = home()
        home.drawer(R.id.navLanguage)
        // Choosing Arabic saves "ar", starts SplashActivity and finishes Home.
        ShadowDialog.getShownDialogs().filterIsInstance<LanguageDialog>().single().binding!!.rbAr.performClick()
        assertEquals("ar", Injection.providePrefsHelper().getLanguage())
        // single() requires exactly one SplashActivity intent among everything started.
        val splash = generateSequence { shadowOf(app).nextStartedActivity }.single { it.component?.className == SplashActivity::class.java.name }
        assertTrue(home.isFinishing)
        // Creating Splash from that intent is enough to apply the saved language to its resources.
        val restarted = Robolectric.buildActivity(SplashActivity::class.java, splash).create().get()
        assertEquals("ar", restarted.resources.configuration.locales[0].language)
    }
}
