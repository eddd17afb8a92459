/*
 * Runs a membership offer from notification to acceptance under Robolectric. A request flagged
 * has_membership is created on the test backend, and its new_request notification reaches an
 * on-duty Home. Accepting it in the new-request view only opens the membership view. Only the
 * membership view's accept moves the request to en_route and starts WaitingActivity.
 */
package com.selrino.provider.ui.home.views.membershipRequest

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.ui.home.views.OnDuty
import com.selrino.provider.ui.home.views.newrequest.NewRequestView
import com.selrino.provider.ui.waiting.WaitingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: accepting an offer of a member goes through the membership view. */
@RunWith(RobolectricTestRunner::class)
class MembershipRequestViewTest {
    /**
     * A getter, so the application context is fetched again at each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun memberOfferIsAcceptedFromTheMembershipView() {
        val duty = OnDuty()
        val home = duty.home()
        // The has_membership extra is what sends the flow through the membership view instead of
        // straight to waiting.
        val id = duty.backend.createRequest("towing", 24.7136, 46.6753, JsonObject().apply { addProperty("has_membership", true) })
        duty.deliver("new_request")
        duty.shown(home, NewRequestView::class.java) { it.request != null }.binding!!.llAcceptButton.performClick()

        val membership = duty.shown(home, MembershipRequestView::class.java) { it.request != null }
        // The first accept has not yet touched the backend: the request is still waiting for a
        // provider while the membership view is up.
        assertEquals("waiting_for_provider", duty.backend.request(id)["status"].asString)
        membership.binding!!.btnAccept.performClick()
        // The activity start comes after the click, so the test polls for it. Peeking leaves the
        // intent queued, so the next line can consume it.
        AppHost.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WaitingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("en_route", duty.backend.request(id)["status"].asString)
    }
}
