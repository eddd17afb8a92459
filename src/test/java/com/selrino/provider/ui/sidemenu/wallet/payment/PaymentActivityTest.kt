/*
 * Opens the top-up screen with a balance and presses a payment method to start a top-up. Results
 * are read from snackbars, the backend's pending top-ups and balance, and the activity's result
 * code. Checkout.answerPaid decides what the checkout answers; it is set to paid only inside try
 * and reset in finally, so later tests get the unpaid answer. The paid case runs wallet and
 * payment together: the payment intent comes from the wallet's started-for-result record, and the
 * result is delivered back to the wallet by hand.
 */
package com.selrino.provider.ui.sidemenu.wallet.payment

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.payfort.fortpaymentsdk.Checkout
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.ui.sidemenu.Seen
import com.selrino.provider.ui.sidemenu.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 42: the top-up: amount checked, POST payments/pay, the PayFort request handed to the checkout, its answer. */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    @Before
    fun setUp() = AppHost.setUp()

    /**
     * The intent comes from PaymentActivity.getIntent, the same builder that carries the balance
     * extra.
     */
    private fun open(balance: Double) = Robolectric.buildActivity(
        PaymentActivity::class.java, PaymentActivity.getIntent(ApplicationProvider.getApplicationContext(), balance)
    ).setup().get()

    @Test
    fun invalidAmountsAreRefused() {
        val phone = AppHost.signIn()
        val activity = open(0.0)
        // Empty, zero, negative and non-numeric text must each be refused with the same error.
        for (amount in listOf("", "0", "-20", "abc")) {
            activity.binding!!.etAmount.setText(amount)
            activity.binding!!.viewPaymentMethods.rlMadaOption.performClick()
            // Read once: a snackbar can be leaving while it is read again.
            var shown: String? = null
            // The text seen in the same poll that ends the wait is the one asserted.
            AppHost.waitUntil { Seen.snackbar(activity).also { shown = it } != null }
            assertEquals(activity.getString(R.string.err_invalid_amount), shown)
            // Waiting for the snackbar to leave stops the next amount from reading this one's
            // message.
            AppHost.waitUntil { Seen.snackbar(activity) == null }
        }
        // No refused amount may create a top-up on the backend.
        assertTrue(AppHost.backend.pendingTopUps(phone).isEmpty())
    }

    /** The checkout stand-in answers unpaid (cancelled): the provider stays here, nothing is reported paid. */
    @Test
    fun presetAmountStartsATopUpThatComesBackUnpaid() {
        val phone = AppHost.signIn()
        val activity = open(0.0)
        activity.binding!!.rbOneHundred.performClick()
        // The preset button fills the amount with two decimals.
        assertEquals("100.00", activity.binding!!.etAmount.text.toString())
        activity.binding!!.viewPaymentMethods.rlCreditCardOption.performClick()
        // At this point the latest dialog is the loading one, and its closing marks the end of the
        // request.
        val loading = ShadowDialog.getLatestDialog()
        AppHost.waitUntil { !loading.isShowing }
        // The top-up was created for the preset amount, even though it ends unpaid.
        assertEquals(100.0, AppHost.backend.pendingTopUps(phone)[0]["amount"].asDouble, 0.0)
        assertFalse(activity.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // An unconfirmed top-up leaves the balance at 0.0.
        assertEquals(0.0, AppHost.backend.user(phone)["balance"].asJsonObject["amount"].asDouble, 0.0)
    }

    /** With the checkout set to paid (and the gateway telling the server), the wallet reloads and shows the new balance. */
    @Test
    fun paidTopUpReloadsTheWalletWithTheNewBalance() {
        val phone = AppHost.signIn()
        // A balance of -40.0 makes the payment screen prefill 40.0, the amount due.
        AppHost.backend.adjustBalance(phone, -40.0)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        AppHost.waitUntil { wallet.binding!!.tvBalance.text.toString() == "-40.0" }
        wallet.binding!!.btnPay.performClick()
        val payIntent = shadowOf(wallet).nextStartedActivityForResult
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, payIntent.intent).setup().get()
        assertEquals("40.0", payment.binding!!.etAmount.text.toString())
        Checkout.answerPaid(true)
        try {
            payment.binding!!.viewPaymentMethods.rlMadaOption.performClick()
            AppHost.waitUntil { payment.isFinishing }
        } finally {
            Checkout.answerPaid(false)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        // The backend confirms the top-up by its merchant reference before the wallet reloads, so
        // 40.0 paid on -40.0 gives 0.0.
        AppHost.backend.confirmTopUp(AppHost.backend.pendingTopUps(phone)[0]["merchant_reference"].asString)
        // The result is delivered to the wallet by hand, since the two activities were built
        // separately.
        shadowOf(wallet).receiveResult(payIntent.intent, Activity.RESULT_OK, null)
        AppHost.waitUntil { Seen.inDialog<TextView>(R.id.tvNewBalance) != null }
        assertEquals("0.0", Seen.inDialog<TextView>(R.id.tvNewBalance)!!.text.toString())
        assertEquals("0.0", wallet.binding!!.tvBalance.text.toString())
    }
}
