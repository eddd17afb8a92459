/*
 * Creates confirmed top-ups through the app's own repository and the backend, then opens the
 * transactions list and scrolls it to load the next page. topUp waits for the callback's merchant
 * reference before confirming, so each top-up is finished before the next one starts. The second
 * test cuts the server off between pages and checks that no loading row is left behind.
 */
package com.selrino.provider.ui.sidemenu.wallet.transactions

import android.widget.TextView
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.PayfortRequest
import com.selrino.provider.data.model.wallet.PayFortResponse
import com.selrino.provider.data.source.DataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 43: previous transfers, GET payments?page=N with endless scroll. */
@RunWith(RobolectricTestRunner::class)
class TransactionsActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    /** A top-up started by the app's repository (POST payments/pay) and confirmed by the gateway. */
    private fun topUp(phone: String, amount: Double) {
        // Stays null until the success callback reports a reference; a failure throws
        // AssertionError instead.
        var reference: String? = null
        Injection.provideRepository().initPayfort(PayfortRequest(amount, "device-1"), object : DataSource.PayFortCommandsCallback {
            override fun onGetPayFortCommands(payfortResponse: PayFortResponse?) { reference = payfortResponse?.merchantReference }
            override fun onFailure(error: MorniError) = throw AssertionError(error.message)
        })
        AppHost.waitUntil { reference != null }
        AppHost.backend.confirmTopUp(reference)
    }

    @Test
    fun pagesOfTransactionsLoadOnScroll() {
        val phone = AppHost.signIn()
        // Amounts run from 10.0 to 110.0 in steps of ten, so the last top-up is 110.0.
        for (i in 1..11) topUp(phone, 10.0 * i)
        val list = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get().binding!!.rvTransactions
        AppHost.waitUntil { list.adapter!!.itemCount >= 10 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Eleven transfers give ten on the first page and one on the next.
        AppHost.waitUntil { list.adapter!!.itemCount == 11 }
        list.scrollToPosition(0)
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("online_payment", row.findViewById<TextView>(R.id.tvPaymentGetWay).text.toString())
        // Row 0 must hold the 110.0 top-up, formatted with two decimals and followed by a space
        // and more text.
        assertTrue(row.findViewById<TextView>(R.id.tvReceiptAmount).text.toString().startsWith("110.00 "))
        assertTrue(row.findViewById<TextView>(R.id.tvReceiptDate).text.isNotEmpty())
    }

    @Test
    fun aLaterPageThatFailsLeavesNoProgressRow() {
        val phone = AppHost.signIn()
        // Exactly ten top-ups fill the first page, so scrolling to the last row asks for a second
        // page.
        for (i in 1..10) topUp(phone, 10.0)
        val list = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get().binding!!.rvTransactions
        AppHost.waitUntil { list.adapter!!.itemCount == 10 }
        AppHost.serverReachable(false) // the next page fails, as with no network
        list.scrollToPosition(9)
        // A snackbar signals that the failed page was handled.
        AppHost.waitUntil { list.rootView.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals(10, list.adapter!!.itemCount)
        // The row count stays at ten and the adapter is no longer loading, so the failed page left
        // no progress row.
        assertFalse((list.adapter as TransactionsAdapter).isLoading)
    }
}
