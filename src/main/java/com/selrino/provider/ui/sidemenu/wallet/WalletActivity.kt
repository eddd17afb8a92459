/*
 * Shows the wallet balance and links to bank transfers, past transactions and payment. Setup asks
 * the presenter for the user with the popup flag off, and the presenter answers through
 * onGetUserInfo. That call fills the balance views and sets the pay button's action using the
 * fetched balance. Coming back from PaymentActivity with RESULT_OK fetches the user again with the
 * flag on, so the new-balance dialog appears only after a successful payment.
 */
package com.selrino.provider.ui.sidemenu.wallet

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.user.User
import com.selrino.provider.databinding.ActivityWalletBinding
import com.selrino.provider.databinding.DialogNewBalanceBinding
import com.selrino.provider.ui.sidemenu.wallet.payment.PaymentActivity
import com.selrino.provider.ui.sidemenu.wallet.transactions.TransactionsActivity
import com.selrino.provider.ui.sidemenu.wallet.transfer.BankTransfersActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.setCurrentLocalizedCurrency
import com.selrino.provider.utils.extensions.show
import kotlin.math.absoluteValue

class WalletActivity : BaseActivityImpl<ActivityWalletBinding, WalletContract.View, WalletContract.Presenter>(), WalletContract.View {

    override var presenter: WalletContract.Presenter = WalletPresenter(Injection.provideRepository())

    companion object {
        // Links the payment launched from the pay button to its result in onActivityResult.
        const val PAY_REQUEST_CODE = 1478
    }

    override fun onBindView(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater)
    }

    override fun setUpViews() = binding.also {
        ActivityUtil.setUpToolbar(this@WalletActivity, R.id.toolbar, R.string.txt_wallet)
        // The first load passes false, so opening the screen never shows the new-balance dialog.
        presenter.getUser(false)
    }


    override fun setOnClickListeners() = binding?.apply {
        tvBanksTransfers.onClick {
            ActivityUtil.goToActivity(this@WalletActivity, BankTransfersActivity::class.java, null)
        }
        tvPreviousTransfers.onClick {
            ActivityUtil.goToActivity(this@WalletActivity, TransactionsActivity::class.java, null)
        }
    }

    override fun onGetUserInfo(user: User?, displayBalancePopUp: Boolean) {
        binding?.apply {
            llPhotoContainer.show()
            // If the user, balance or amount is null, the pay button gets no action and the
            // balance views stay unset. The currency labels and the dialog are still handled.
            user?.balance?.amount?.toDouble()?.let { balance ->
                btnPay.onClick {
                    LogsUtil.logEvent(AdjustEventType.CHARGE_WALLET)
                    val intent = PaymentActivity.getIntent(this@WalletActivity, balance)
                    startActivityForResult(intent, PAY_REQUEST_CODE)
                }

                // Zero counts as non-negative: it is shown green and the due row stays hidden. For
                // -25.5, the balance shows "-25.5" in red and the due row shows "25.5".
                if(balance < 0){
                    setBalanceViews(balance, R.color.red, View.VISIBLE)
                }else {
                    setBalanceViews(balance, R.color.light_green, View.GONE)
                }
            }
            tvCurrency.setCurrentLocalizedCurrency()
            tvDueCurrency.setCurrentLocalizedCurrency()
            if (displayBalancePopUp) {
                showNewBalanceDialog(user)
            }
        }
    }

    private fun setBalanceViews(balance: Double, color: Int, dueBalanceVisibility: Int) = binding?.apply {
        tvBalance.text = balance.toString()
        // absoluteValue drops the minus sign, so the due row reads as an amount owed.
        tvDueBalanceAmount.text = balance.absoluteValue.toString()
        tvBalance.setTextColor(ContextCompat.getColor(this@WalletActivity, color))
        tvCurrency.setTextColor(ContextCompat.getColor(this@WalletActivity, color))
        rlDueBalance.visibility = dueBalanceVisibility
    }

    /**
     * The amount is converted with toString on a nullable chain, so a missing amount appears as
     * "null" in the dialog.
     */
    private fun showNewBalanceDialog(user: User?) = binding.also {
        val bindingDialog = DialogNewBalanceBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this@WalletActivity)
            .setView(bindingDialog.root)
            .create()

        bindingDialog.apply {
            tvNewBalance.text = user?.balance?.amount.toString()
            tvCurrency.setCurrentLocalizedCurrency()
            btnOk.onClick {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Only a payment result with RESULT_OK refetches the user. A cancelled payment or any other
     * request code leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == PAY_REQUEST_CODE){
            if(resultCode == RESULT_OK) {
                presenter.getUser(true)
            }
        }
    }
}
