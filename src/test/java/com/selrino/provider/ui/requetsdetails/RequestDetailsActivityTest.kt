/*
 * Builds a finished request through RequestFlow calls, then opens its details screen and checks
 * what it shows against AppHost.backend. The request is created and moved along before the
 * activity exists, so the screen loads it already completed. The provider's rating is then sent,
 * and a second activity built from the same intent checks that the stored review is read back and
 * stays locked.
 */
package com.selrino.provider.ui.requetsdetails

import android.content.Intent
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 36: a completed request's receipt, status and date; the provider's rating, locked once sent. */
@RunWith(RobolectricTestRunner::class)
class RequestDetailsActivityTest {
    @Before
    fun setUp() {
        AppHost.setUp()
        RequestFlow.signIn()
    }

    @Test
    fun receiptIsShownAndTheRatingIsSentOnceThenLocked() {
        // The request goes through service start, receipt and payment confirmation in this order
        // before the screen is opened, and the screen must then show Completed.
        val id = RequestFlow.arrived("pick_and_drop")
        RequestFlow.call("POST", "requests/$id/start_service")
        RequestFlow.call("POST", "requests/$id/receipt")
        RequestFlow.call("POST", "requests/$id/payment_confirmation")
        val app = ApplicationProvider.getApplicationContext<MorniProviderApp>()
        val intent = Intent(app, RequestDetailsActivity::class.java).putExtra("KEY_OBJECT", id)
        val details = Robolectric.buildActivity(RequestDetailsActivity::class.java, intent).setup().get()
        val b = details.binding!!
        AppHost.waitUntil { b.llRootView.isVisible }
        assertEquals("Completed", b.tvRequestStatus.text.toString())
        assertFalse(b.tvRequestDate.text.isNullOrBlank())
        // The receipt list must have exactly one row per element in the backend's receipt for this
        // request.
        assertEquals(AppHost.backend.request(id).getAsJsonObject("receipt").getAsJsonArray("elements").size(), b.rcvReceiptElements.adapter!!.itemCount)

        // Pressing done before choosing a rating only shows the vote-first snackbar.
        b.btnDone.performClick()
        assertEquals(app.getString(R.string.msg_vote_first), RequestFlow.snackbar(b.root))
        b.ivGoodRate.performClick()
        b.edtNotes.setText("Kind customer")
        b.btnDone.performClick()
        // The review must reach the backend before the locked state and the stored value are
        // checked.
        AppHost.waitUntil { AppHost.backend.request(id).has("provider_review") }
        RequestFlow.confirm()
        assertFalse(b.btnDone.isVisible || b.ivBadRate.isEnabled)
        // The good-rate choice must be stored as rating_value 4.
        assertEquals(4, AppHost.backend.request(id).getAsJsonObject("provider_review")["rating_value"].asInt)

        // A fresh activity from the same intent must show the sent notes and keep the controls
        // locked, so the lock comes from the stored review and not from state left in the first
        // activity.
        val again = Robolectric.buildActivity(RequestDetailsActivity::class.java, intent).setup().get().binding!!
        AppHost.waitUntil { again.llRootView.isVisible }
        assertEquals("Kind customer", again.edtNotes.text.toString())
        assertFalse(again.btnDone.isVisible || again.ivGoodRate.isEnabled)
    }
}
