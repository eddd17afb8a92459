/*
 * Sets up a pick-and-drop request whose receipt is generated, lets Home route it, and drives the
 * screen Home picks: cash payment goes through CollectionActivity and the confirmation alert,
 * online payment through InformCollectionActivity. Each test checks the request status on the
 * backend afterwards.
 */
package com.selrino.provider.ui.collection

import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.RequestFlow
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity
import com.selrino.provider.ui.waiting.WaitingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 35: collecting the amount due, or informing when nothing is due, then waiting. */
@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    @Before
    fun setUp() {
        AppHost.setUp()
        // Signs in after setUp, so every request created here belongs to this provider.
        RequestFlow.signIn()
    }

    /** A pick-and-drop request whose receipt is generated, and the screen Home routes it to. */
    private fun awaitingPayment(payment: String): Pair<String, android.content.Intent> {
        // The _payment extra decides which collection screen Home routes to.
        val id = RequestFlow.arrived("pick_and_drop", RequestFlow.extras("_payment" to payment))
        RequestFlow.call("POST", "requests/$id/start_service")
        RequestFlow.call("POST", "requests/$id/receipt")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The intent Home starts is returned so the test can build that screen with the same
        // extras.
        return id to AppHost.nextStarted()
    }

    @Test
    fun cashDueIsShownAndConfirmedThenTheRequestCompletes() {
        val (id, intent) = awaitingPayment("cash")
        assertEquals(CollectionActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CollectionActivity::class.java, intent).setup().get()
        // The balance fills in asynchronously, so the test waits for text before comparing it with
        // the receipt.
        AppHost.waitUntil { screen.binding!!.tvBalance.text.isNotEmpty() }
        assertEquals(AppHost.backend.request(id).getAsJsonObject("receipt")["total_due_amount"].asString, screen.binding!!.tvBalance.text.toString())
        screen.binding!!.btnConfirm.performClick()
        // The request completes only after OK is pressed on the confirmation alert that follows
        // the button.
        RequestFlow.confirm()
        assertEquals(WaitingActivity::class.java.name, AppHost.nextStarted().component!!.className)
        assertEquals("completed", AppHost.backend.request(id)["status"].asString)
    }

    @Test
    fun nothingDueIsOnlyInformedAndWaitsForTheCustomersPayment() {
        val (id, intent) = awaitingPayment("online")
        assertEquals(InformCollectionActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(InformCollectionActivity::class.java, intent).setup().get()
        screen.binding!!.btnConfirm.performClick()
        assertEquals(WaitingActivity::class.java.name, AppHost.nextStarted().component!!.className)
        // Confirming on the inform screen leaves the request waiting for payment, not completed.
        assertEquals("waiting_for_payment", AppHost.backend.request(id)["status"].asString)
        AppHost.backend.markReceiptPaid(id)
        // The request completes once the receipt is marked paid on the backend, without anything
        // more from the app.
        assertEquals("completed", AppHost.backend.request(id)["status"].asString)
    }
}
