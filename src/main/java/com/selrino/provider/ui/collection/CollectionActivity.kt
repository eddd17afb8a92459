/*
 * Shows the payment method and required amount for one request and lets the user confirm
 * collecting it. On creation the request id from the launching intent goes to CollectionPresenter,
 * which loads the request and calls onGetRequestDetails to fill the fields. Confirming through a
 * dialog asks the presenter to confirm payment, and success moves on to WaitingActivity. The
 * call-center button and the phone-call permission result both take the phone number from the app
 * configuration.
 */
package com.selrino.provider.ui.collection

import android.os.Bundle
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityCollectionBinding
import com.selrino.provider.ui.waiting.WaitingActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AlertFragment
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.AppPermissions.REQUEST_CODE_PHONE_CALL
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.areGranted
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.show

class CollectionActivity :
    BaseActivityImpl<ActivityCollectionBinding, CollectionContract.View, CollectionContract.Presenter>(),
    CollectionContract.View {

    override var presenter: CollectionContract.Presenter = CollectionPresenter(Injection.provideRepository())

    /**
     * Read from the launching intent's extras on first use; it stays null if the extra is missing,
     * and that null goes to the presenter unchanged.
     */
    private val requestId: String? by lazy { intent?.extras?.getString("KEY_OBJECT") }

    override fun onBindView(): ActivityCollectionBinding {
        return ActivityCollectionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is loaded right after the base setup, and llRootView is shown only once its
        // details arrive in onGetRequestDetails.
        presenter.getRequestDetails(requestId)
    }

    override fun setUpViews(): ActivityCollectionBinding? {
        return binding?.apply {
            ActivityUtil.setUpToolbar(this@CollectionActivity, R.id.toolbar, getString(R.string.title_collection_activity)
                , false)
        }
    }

    override fun setOnClickListeners(): ActivityCollectionBinding? {
        return binding?.apply {

            btnConfirm.onClick {
                // The payment is not confirmed at once: the user must accept this dialog first.
                AlertFragment.newInstance(
                    "",
                    getString(R.string.msg_confirm_amount),
                    false,
                    true,
                    getString(R.string.txt_ok),
                    getString(R.string.txt_cancel),
                    object : AlertFragment.DialogListener {
                        override fun onPositiveClickListener() {
                            // Only the positive button confirms; cancelling leaves the screen as
                            // it is.
                            presenter.confirmPayment(requestId)
                        }

                        override fun onNegativeClickListener() { /* nothing needed */
                        }

                    }).show(this@CollectionActivity)
            }

            fbCallCenter.onClick {
                // The number is read from the app configuration inside the callback rather than
                // kept on the activity.
                AppConfigurationUtil.getAppConfiguration {
                    WidgetUtil.showCallCenterDialog(this@CollectionActivity, it.phoneNumber)
                }
            }
        }
    }

    override fun onGetRequestDetails(request: Request?) {
        binding?.apply {
            llRootView.show()
            // A null request, or one without a receipt, sets these fields to null text.
            tvPaymentMethod.text = request?.paymentMethod
            tvBalance.text = request?.receipt?.requiredAmount
        }
    }

    override fun onConfirmPayment() {
        // No extras are passed, so the next screen gets no request data from here.
        ActivityUtil.goToActivity(this, WaitingActivity::class.java, null)
    }

    override fun onBackPressed() { /* back navigation is disabled on this screen */
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, results: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // Dials only for the phone-call request code, and only when the results report the
        // permission as granted.
        if (requestCode == REQUEST_CODE_PHONE_CALL && results.areGranted())
            AppConfigurationUtil.getAppConfiguration { ActivityUtil.goToDialer(this, it.phoneNumber) }
    }
}
