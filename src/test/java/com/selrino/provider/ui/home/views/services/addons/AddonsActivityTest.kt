/*
 * Takes an RSA request through its add-ons screen, the additional cost dialog, the final photos
 * and the receipt. Setup signs in and makes WorkManager run on a synchronous executor so queued
 * work finishes during the test. The request is brought to arrival and its service started on the
 * backend, then Home opens AddonsActivity. Selections set the total, the cost dialog requires a
 * photo, PhotosActivity takes the one final photo, and the receipt lists the purchases after the
 * add-ons.
 */
package com.selrino.provider.ui.home.views.services.addons

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.RequestFlow
import com.selrino.provider.databinding.ItemAddonBinding
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.photos.PhotosActivity
import com.selrino.provider.ui.waiting.WaitingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 33 and 34: RSA add-ons with an additional cost and its photo, the final photos, then the receipt. */
@RunWith(RobolectricTestRunner::class)
class AddonsActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() {
        AppHost.setUp()
        // A SynchronousExecutor runs enqueued work inline, so uploads finish before the next step
        // and the test does not have to wait for them.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        RequestFlow.signIn()
    }

    /**
     * Robolectric does not lay out a RecyclerView on its own, so measuring and laying it out is
     * what creates the view holders; the 4000 height leaves room for all four rows.
     */
    private fun row(list: RecyclerView, i: Int): ItemAddonBinding {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return ItemAddonBinding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    @Test
    fun addOnsWithACostPhotoThenPhotosAndTheReceiptWithPurchases() {
        // One required after-photo gives PhotosActivity exactly one item to take later.
        val id = RequestFlow.arrived("rsa", RequestFlow.extras("_after" to listOf("vehicle_front_image")))
        RequestFlow.call("POST", "requests/$id/start_service")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Home, once set up, starts AddonsActivity for the started service; its intent is reused
        // to build the screen.
        val addons = Robolectric.buildActivity(AddonsActivity::class.java, AppHost.nextStarted()).setup().get()
        val list = addons.binding!!.rcvAddons
        AppHost.waitUntil { list.adapter!!.itemCount == 4 }
        addons.binding!!.btnContinue.performClick()
        // Continue with nothing selected is refused with the select-service message.
        assertEquals(app.getString(R.string.msg_select_service), RequestFlow.snackbar(addons.binding!!.root))
        row(list, 1).cbAddon.performClick()           // flat tyre change, 45
        row(list, 1).tvIncreaseAmount.performClick()  // × 2
        row(list, 2).cbAddon.performClick()           // fuel delivery, 40, needs the cost of the fuel
        // Worked total: the tyre change at 45 doubled is 90, plus fuel delivery at 40, gives
        // 130.0.
        assertEquals("130.0", addons.binding!!.tvTotalPrice.text.toString())

        addons.binding!!.btnContinue.performClick()
        // Hidden and opened again: the same dialog, still showing the photo and its messages.
        (ShadowDialog.getLatestDialog() as AdditionalCostDialog).binding!!.btnHide.performClick()
        addons.binding!!.btnContinue.performClick()
        val dialog = (ShadowDialog.getLatestDialog() as AdditionalCostDialog).binding!!
        dialog.edtCost.setText("30")
        dialog.btnSendCost.performClick()
        // A cost alone is not enough; the dialog requires a photo before it sends.
        assertEquals(app.getString(R.string.required_photo_field), dialog.tvAdditionalCostError.text.toString())
        dialog.imgAdditionalCost.performClick()
        RequestFlow.takePhoto(addons)
        // Taking the photo clears the error message.
        assertEquals("", dialog.tvAdditionalCostError.text.toString())
        dialog.btnSendCost.performClick()

        val next = AppHost.nextStarted()
        assertEquals(PhotosActivity::class.java.name, next.component!!.className)
        val photos = Robolectric.buildActivity(PhotosActivity::class.java, next).setup().get()
        AppHost.waitUntil { photos.binding!!.rcvPhotos.adapter!!.itemCount == 1 }
        // Laid out for the same reason as the add-on rows, so the single photo slot has a view
        // holder to click.
        photos.binding!!.rcvPhotos.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        RequestFlow.takePhoto(photos)
        photos.binding!!.btnContinue.performClick()
        // The receipt is generated after the photos are sent, so the test polls the backend
        // status.
        AppHost.waitUntil { AppHost.backend.request(id)["status"].asString == "waiting_for_payment" }
        assertEquals(WaitingActivity::class.java.name, AppHost.nextStarted().component!!.className)
        val names = AppHost.backend.request(id).getAsJsonObject("receipt").getAsJsonArray("elements").map { it.asJsonObject["name"].asString }
        // Only the first four receipt elements are checked: both add-ons, then the entered cost as
        // Purchases, then the subtotal.
        assertEquals(listOf("Flat tyre change", "Fuel delivery", "Purchases", "Subtotal"), names.take(4))
    }
}
