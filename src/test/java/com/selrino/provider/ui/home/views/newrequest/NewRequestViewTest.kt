/*
 * Exercises a new request offer on Home from delivery to its outcome. Each test creates a request
 * on the test backend and delivers new_request through OnDuty, then waits for the NewRequestView
 * to be bound. Accepting starts WaitingActivity, and a later winner_provider notification reopens
 * Home on the request in InRouteView. Rejecting clears the view and leaves no current request. A
 * notification for a request that cannot be loaded shows the general error and places no view.
 */
package com.selrino.provider.ui.home.views.newrequest

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.data.model.notification.AppNotification
import com.selrino.provider.data.model.notification.RequestPayload
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.OnDuty
import com.selrino.provider.ui.home.views.inroute.InRouteView
import com.selrino.provider.ui.waiting.WaitingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17 (and 13b): a new request offer on Home, accepted or rejected. */
@RunWith(RobolectricTestRunner::class)
class NewRequestViewTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    /**
     * Creates a towing request, delivers its notification and returns the request id with the
     * view. The view is returned only once its service name is filled, so the caller sees it after
     * the request has loaded.
     */
    private fun offer(duty: OnDuty, home: HomeActivity): Pair<String, NewRequestView> {
        val id = duty.backend.createRequest("towing", 24.7136, 46.6753)
        duty.deliver("new_request")
        return id to duty.shown(home, NewRequestView::class.java) { it.binding?.tvServiceName?.text?.isNotEmpty() == true }
    }

    @Test
    fun acceptedOfferWaitsUntilAwardedThenHomeResumesItEnRoute() {
        val duty = OnDuty()
        val home = duty.home()
        val (id, view) = offer(duty, home)
        view.binding!!.apply {
            assertEquals("Towing", tvServiceName.text.toString())
            assertEquals("Customer location", tvRequestLocation.text.toString())
            assertEquals("Drop-off point", tvDropOffLocation.text.toString())
            // The offer shows the estimated time as the bare number the backend returns for this
            // request.
            assertEquals("15", tvEstimationTime.text.toString())
            assertEquals("Cash", tvPaymentMethod.text.toString())
            llAcceptButton.performClick()
        }
        // Polls because the start follows the accept call; peek leaves the intent for the
        // assertion after it.
        AppHost.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WaitingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The backend already has the request en_route after the accept, even before the award
        // notification arrives.
        assertEquals("en_route", duty.backend.request(id)["status"].asString)

        // Award reaches the provider as a notification, and it starts HomeActivity with the
        // request id in KEY_OBJECT.
        duty.deliver("winner_provider")
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("KEY_OBJECT"))
        // Home is built from that intent so it resumes the awarded request rather than waiting for
        // a new offer.
        val resumed = duty.home(next)
        duty.shown(resumed, InRouteView::class.java)
        // After the award, the provider's status is busy; a rejected offer leaves it online.
        assertEquals("busy", duty.status())
    }

    @Test
    fun rejectedOfferIsRemoved() {
        val duty = OnDuty()
        val home = duty.home()
        val view = offer(duty, home).second
        view.binding!!.llRejectRequest.performClick()
        // The offer view is gone once the placeholder is empty; no error snackbar may appear with
        // it.
        AppHost.waitUntil { home.binding!!.frPlaceholder.childCount == 0 }
        assertNull(duty.snackbar(home.window.decorView))
        assertEquals("online", duty.status())
        // The offer is no longer this provider's current request (others may still be offered it).
        var current: String? = "?"
        Injection.provideRepository().getCurrentRequest(object : DataSource.GetCurrentRequestCallback {
            override fun onGetCurrentRequest(request: Request?) { current = request?.id }
            override fun onFailure(error: MorniError) = throw AssertionError(error.message)
        })
        // The repository answers through a callback, so the test polls until the sentinel is
        // replaced.
        AppHost.waitUntil { current != "?" }
        assertNull(current)
    }

    @Test
    fun offerThatFailsToLoadIsDroppedWithTheError() {
        val duty = OnDuty()
        val home = duty.home()
        // The notification is given an id unique to this run, and its payload names a request the
        // backend never created, so loading the offer fails.
        ProcessingController.processNotification(AppNotification("gone-${System.nanoTime()}", null, "New request", "new_request", null,
            RequestPayload("1", "N-unknown")))
        AppHost.waitUntil { duty.snackbar(home.window.decorView) != null }
        assertEquals(app.getString(R.string.error_message_general), duty.snackbar(home.window.decorView))
        // A failed load leaves the placeholder empty and shows only the general error message.
        assertEquals(0, home.binding!!.frPlaceholder.childCount)
    }
}
