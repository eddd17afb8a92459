/*
 * Seeds past requests on AppHost.backend, opens the history list and scrolls it so the next page
 * loads. Rows are opened through row, which scrolls a position into view and waits for its holder.
 * One completed towing request is added before eleven cancelled roadside ones. Row 0 must be a
 * cancelled one and row 11 the completed one, so the list puts the earliest added request last.
 */
package com.selrino.provider.ui.sidemenu.requestlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity
import com.selrino.provider.ui.sidemenu.Seen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: the request history, GET requests?page=N with endless scroll; a completed request opens its details. */
@RunWith(RobolectricTestRunner::class)
class RequestListActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun pagesScrollAndACompletedRequestOpensDetails() {
        val phone = AppHost.signIn()
        val completed = AppHost.backend.pastRequest(phone, "towing", "completed")
        repeat(11) { AppHost.backend.pastRequest(phone, "rsa", "cancelled_by_provider") }
        val activity = Robolectric.buildActivity(RequestListActivity::class.java).setup().get()
        val list = activity.binding!!.rcvRequests
        // The first page must bring ten rows, and scrolling to the last of them asks for the next
        // page.
        AppHost.waitUntil { list.adapter!!.itemCount >= 10 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Twelve requests give ten on page 1 and two on page 2, and pageNumber must read 3 once
        // both are in.
        AppHost.waitUntil { list.adapter!!.itemCount == 12 && activity.pageNumber == 3 }

        val first = row(list, 0)
        assertEquals("Roadside assistance", first.findViewById<TextView>(R.id.tvServiceName).text.toString())
        assertEquals("Cancelled by provider", first.findViewById<TextView>(R.id.tvRequestStatus).text.toString())
        // A request that is not completed does not open; instead a snackbar appears with the
        // completed-request message.
        first.performClick()
        AppHost.waitUntil { Seen.snackbar(activity) != null }
        assertEquals(activity.getString(R.string.msg_open_completed_request), Seen.snackbar(activity))

        val last = row(list, 11)
        assertEquals("Completed", last.findViewById<TextView>(R.id.tvRequestStatus).text.toString())
        last.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RequestDetailsActivity::class.java.name, next.component!!.className)
        // The details screen receives the completed request's id as a String extra.
        assertEquals(completed, next.getStringExtra("KEY_OBJECT"))
    }

    /**
     * RecyclerView only creates holders for laid-out positions, so the row is scrolled into view
     * before its holder is looked up.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun emptyFirstPageShowsNoResults() {
        AppHost.signIn()
        val views = Robolectric.buildActivity(RequestListActivity::class.java).setup().get().binding!!
        // With no requests, the no-results layout shows and the adapter stays empty.
        AppHost.waitUntil { views.layNoResults.root.visibility == View.VISIBLE }
        assertEquals(0, views.rcvRequests.adapter!!.itemCount)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
