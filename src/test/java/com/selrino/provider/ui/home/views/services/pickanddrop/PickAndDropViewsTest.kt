/*
 * Covers the pick-and-drop views from the fulfilled stage to the receipt. Each test signs in and
 * brings a pick_and_drop request to arrival on the test backend. Going to the client opens a cost
 * dialog: a valid amount starts the service and is stored as the first cost, and Home swaps to the
 * in-service view. A drop-off with only an address is shown with no route. Confirming arrival at
 * the drop-off leads to waiting_for_payment and WaitingActivity.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop

import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview.PickAndDropFulfilledView
import com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview.additionalcost.PickAndDropAdditionalCostDialog
import com.selrino.provider.ui.home.views.services.pickanddrop.inserviceview.PickAndDropInServiceView
import com.selrino.provider.ui.waiting.WaitingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 28 and 29: pick-and-drop going to the client with an additional cost, then arrival and the receipt. */
@RunWith(RobolectricTestRunner::class)
class PickAndDropViewsTest {
    @Before
    fun setUp() {
        AppHost.setUp()
        RequestFlow.signIn()
    }

    @Test
    fun goingToClientRejectsAnInvalidCostThenStartsTheServiceWithIt() {
        val id = RequestFlow.arrived("pick_and_drop")
        val (home, view) = RequestFlow.home<PickAndDropFulfilledView>()
        view.binding!!.llGoingToClient.performClick()
        // Hidden and opened again: the same dialog, still showing its messages.
        (ShadowDialog.getLatestDialog() as PickAndDropAdditionalCostDialog).binding!!.btnHide.performClick()
        view.binding!!.llGoingToClient.performClick()
        val dialog = (ShadowDialog.getLatestDialog() as PickAndDropAdditionalCostDialog).binding!!
        // A comma decimal is rejected as not a number; nothing is sent.
        dialog.edtCost.setText("12,5")
        dialog.btnSendCost.performClick()
        val app = ApplicationProvider.getApplicationContext<MorniProviderApp>()
        assertEquals(app.getString(R.string.msg_enter_valid_num), RequestFlow.snackbar(dialog.root))

        dialog.edtCost.setText("25")
        dialog.btnSendCost.performClick()
        // Home shows the in-service view once the service has started on the backend.
        AppHost.waitUntil { home.binding!!.frPlaceholder.getChildAt(0) is PickAndDropInServiceView }
        val request = AppHost.backend.request(id)
        assertEquals("in_service", request["status"].asString)
        // The amount from the dialog is the first cost stored on the request.
        assertEquals(25.0, request.getAsJsonArray("_costs")[0].asJsonObject["amount"].asDouble, 0.0)
    }

    @Test
    fun aDropOffWithoutCoordinatesShowsTheViewsWithNoRoute() {
        // The drop-off has an address but no latitude or longitude.
        val id = RequestFlow.arrived("pick_and_drop", RequestFlow.extras("drop_off_location" to mapOf("address" to "Al Olaya")))
        RequestFlow.home<PickAndDropFulfilledView>()
        // Started on the backend directly, so Home is asked again for the in-service view.
        RequestFlow.call("POST", "requests/$id/start_service")
        // Visible customer notes mean the view has been bound to the request.
        val (home, _) = RequestFlow.home<PickAndDropInServiceView> { it.binding?.rlCustomerNotes?.isVisible == true }
        // Without coordinates, no route can be drawn, yet the view is still shown.
        assertTrue(RequestFlow.map(home).polylines.isEmpty())
    }

    @Test
    fun arrivalAtDropOffGeneratesTheReceipt() {
        val id = RequestFlow.arrived("pick_and_drop")
        RequestFlow.call("POST", "requests/$id/start_service")
        val (_, view) = RequestFlow.home<PickAndDropInServiceView> { it.binding?.rlCustomerNotes?.isVisible == true }
        view.binding!!.llConfirmArrival.performClick()
        // Arrival is confirmed through a dialog before the receipt is made.
        RequestFlow.confirm()
        // RequestFlow.fix is called on every poll until the backend reports waiting_for_payment.
        AppHost.waitUntil { RequestFlow.fix(); AppHost.backend.request(id)["status"].asString == "waiting_for_payment" }
        assertEquals(WaitingActivity::class.java.name, AppHost.nextStarted().component!!.className)
    }
}
