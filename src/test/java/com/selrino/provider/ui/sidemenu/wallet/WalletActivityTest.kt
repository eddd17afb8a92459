/*
 * Sets the provider's balance on AppHost.backend, opens the wallet and checks how the balance and
 * the due row are shown. It then presses each of the three actions and reads the started activity
 * from the application's shadow. Each click is checked right after it, since nextStartedActivity
 * takes the recorded start off the queue.
 */
package com.selrino.provider.ui.sidemenu.wallet

import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.ui.sidemenu.wallet.payment.PaymentActivity
import com.selrino.provider.ui.sidemenu.wallet.transactions.TransactionsActivity
import com.selrino.provider.ui.sidemenu.wallet.transfer.BankTransfersActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 41: the wallet's balance from GET provider (due shown when negative) and its three ways on. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()

    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun negativeBalanceShowsDueAndTheWaysToPay() {
        val phone = AppHost.signIn()
        AppHost.backend.adjustBalance(phone, -75.5)
        val views = Robolectric.buildActivity(WalletActivity::class.java).setup().get().binding!!
        // The balance arrives asynchronously and is shown as plain double text, -75.5 here.
        AppHost.waitUntil { views.tvBalance.text.toString() == "-75.5" }
        assertEquals(View.VISIBLE, views.rlDueBalance.visibility)
        // The due row shows the same amount without its sign.
        assertEquals("75.5", views.tvDueBalanceAmount.text.toString())
        // A negative balance is drawn in red, while the zero balance in the other test is light
        // green.
        assertEquals(ContextCompat.getColor(app, R.color.red), views.tvBalance.currentTextColor)

        views.btnPay.performClick()
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        // The raw negative balance, not the due amount, is passed to the payment screen.
        assertEquals(-75.5, pay.getDoubleExtra(PaymentActivity.ARG_BALANCE, 0.0), 0.0)
        views.tvBanksTransfers.performClick()
        assertEquals(BankTransfersActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        views.tvPreviousTransfers.performClick()
        assertEquals(TransactionsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun zeroBalanceHidesTheDueRow() {
        AppHost.signIn()
        val views = Robolectric.buildActivity(WalletActivity::class.java).setup().get().binding!!
        // A newly signed-in provider starts at 0.0, which is not negative, so the due row stays
        // hidden.
        AppHost.waitUntil { views.tvBalance.text.toString() == "0.0" }
        assertEquals(View.GONE, views.rlDueBalance.visibility)
        assertEquals(ContextCompat.getColor(app, R.color.light_green), views.tvBalance.currentTextColor)
    }
}
