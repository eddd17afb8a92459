/*
 * Lets the user pick or type a wallet top-up amount and pays it through the PayFort SDK. A click
 * on the payment-methods view sends the typed text to the presenter for validation. A valid amount
 * comes back through onValidAmount, which asks the presenter for PayFort commands and a URL, and
 * those arrive in onPayfortInitiated. There the SDK is registered with a request code and
 * fortCallback, and its result returns through onActivityResult. The loading shown before
 * validation is hidden by onPayfortInitiated or by showError, whichever ends the chain.
 */
package com.selrino.provider.ui.sidemenu.wallet.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.RadioGroup
import com.bugsnag.android.Bugsnag
import com.google.gson.Gson
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.wallet.PayFortResponse
import com.selrino.provider.databinding.ActivityPaymentBinding
import com.selrino.provider.sidemenu.wallet.pay.PaymentContract
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.Payment
import com.selrino.provider.utils.PayFortUtil
import com.selrino.provider.utils.extensions.currentLocalizedCurrency
import com.selrino.provider.utils.extensions.setCurrentLocalizedCurrency
import com.selrino.provider.utils.extensions.setFormattedText
import com.selrino.provider.utils.extensions.setClickListener
import com.payfort.fortpaymentsdk.FortSdk
import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager
import com.payfort.fortpaymentsdk.callbacks.FortInterfaces
import kotlin.math.abs

class PaymentActivity : BaseActivityImpl<ActivityPaymentBinding, PaymentContract.View, PaymentContract.Presenter>(),
    PaymentContract.View {

    override var presenter: PaymentContract.Presenter
            = PaymentPresenter(Injection.provideRepository())

    /**
     * Created once per activity and shared by the SDK registration and onActivityResult, so the
     * SDK's result reaches the listener passed at registration.
     */
    private val fortCallback: FortCallBackManager = FortCallBackManager.Factory.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one passed to registerCallback below. Only results
        // carrying data are forwarded to the PayFort callback manager.
        if (requestCode == Payment.KEY_PAYFORT_REQUEST_CODE && data != null) {
            fortCallback.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPayfortInitiated(payfortResponse: PayFortResponse, payfortUrl:String) {

        hideLoading()

        val fortRequest = PayFortUtil.initFortRequest(payfortResponse)

        try {
            LogsUtil.printErrorLog("fortRequest", Gson().toJson(fortRequest))

            // Hands off to the SDK with the shared request code and fortCallback; any exception
            // thrown while registering is caught below and shown as the generic error.
            FortSdk.getInstance().registerCallback(this@PaymentActivity, fortRequest, payfortUrl,
                Payment.KEY_PAYFORT_REQUEST_CODE, fortCallback, true, object : FortInterfaces.OnTnxProcessed {

                    override fun onFailure(response: Map<String, Any>?, message: Map<String, Any>?) {
                        showError(getString(R.string.error_message_general))
                        LogsUtil.printErrorLog("Payment Fail", "$response ---------- $message")
                        // Failures are also reported to Bugsnag with both response maps in the
                        // message.
                        Bugsnag.notify(Exception("Warning!! Payment Fails: $response ---------- $message"))
                    }

                    override fun onSuccess(response: Map<String, Any>?, message: Map<String, Any>?) {
                        LogsUtil.printErrorLog("Payment Success", "$response ---------- $message")
                        // RESULT_OK tells the launching screen the top-up went through, and the
                        // back action then closes this screen.
                        setResult(Activity.RESULT_OK)
                        onBackPressed()
                    }

                    override fun onCancel(response: Map<String, Any>?, message: Map<String, Any>?) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            showError(getString(R.string.error_message_general))
        }
    }

    override fun onValidAmount(amount: Double) {
        // A null device id from the SDK is sent as an empty string.
        presenter.initPayfort(amount, FortSdk.getDeviceId(this) ?: "")
    }

    /**
     * The presenter's and the SDK's failure paths end here, so this also clears the loading shown
     * by the click handler. A null message falls back to the generic error text.
     */
    override fun showError(errMsg: String?) {
        hideLoading()
        showMessage(
            binding?.root,
            errMsg ?: getString(R.string.error_message_general),
            "SNACKBAR"
        )
    }

    override fun onBindView(): ActivityPaymentBinding {
        return ActivityPaymentBinding.inflate(layoutInflater)
    }

    override fun setOnClickListeners(): ActivityPaymentBinding? = binding?.apply {
        // Picking a preset overwrites whatever was typed in etAmount.
        rgAmounts.setOnCheckedChangeListener { _, checkedId -> onAmountOptionChecked(checkedId) }
        viewPaymentMethods.setClickListener {
            LogsUtil.logEvent(AdjustEventType.CHOOSE_PAYMENT_OPTION)
            // The loading shown here stays up until onPayfortInitiated or showError hides it.
            showLoading()
            ActivityUtil.hideKeyboard(this@PaymentActivity, etAmount)
            // Sends the raw text; parsing and the greater-than-zero check happen in the presenter.
            presenter.validatePaymentAmount(etAmount.text.toString())
        }
    }

    override fun setUpViews(): ActivityPaymentBinding? = binding?.apply {
        ActivityUtil.setUpToolbar(this@PaymentActivity, R.id.toolbar, R.string.txt_pay_or_charge)
        // A negative balance is pre-filled as the amount owed, e.g. -12.5 becomes 12.5. A zero or
        // positive balance, or a missing extra (read as 0.0), leaves the field empty.
        val balance: Double = intent.getDoubleExtra(ARG_BALANCE, 0.0)
        if (balance < 0.0)
            etAmount.setText(abs(balance).toString())
        // The same currency string is substituted into each preset label.
        val localizedCurrency: String = currentLocalizedCurrency().toString()
        tvCurrency.setCurrentLocalizedCurrency()
        rbFifty.setFormattedText(R.string.txt_50, localizedCurrency)
        rbOneHundred.setFormattedText(R.string.txt_100, localizedCurrency)
        rbTwoHundred.setFormattedText(R.string.txt_200, localizedCurrency)
    }

    companion object {
        /**
         * Maps the checked radio id to its preset amount. Any other id, such as -1 after the group
         * is cleared, empties the field.
         */
        private fun ActivityPaymentBinding.onAmountOptionChecked(id: Int) {
            etAmount.setText(
                when (id) {
                    rbFifty.id -> "50.00"
                    rbOneHundred.id -> "100.00"
                    rbTwoHundred.id -> "200.00"
                    else -> ""
                }
            )
        }

        /**
         * Static entry point over the same mapping; group is not used.
         */
        @JvmStatic
        fun onAmountOptionChecked(binding: ActivityPaymentBinding, group: RadioGroup, id: Int) =
            binding.onAmountOptionChecked(id)

        const val ARG_BALANCE = "arg_balance"

        /**
         * Builds the launch intent carrying the balance that setUpViews reads back under
         * ARG_BALANCE.
         */
        fun getIntent(context: Context, balance: Double): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(ARG_BALANCE, balance)
            return intent
        }
    }
}
