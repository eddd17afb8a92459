/*
 * Gives a single confirm button that reports payment collected for the request passed in the
 * intent, then opens WaitingActivity on success. It reuses CollectionContract and
 * CollectionPresenter but never loads request details, so onGetRequestDetails has nothing to do.
 */
package com.selrino.provider.ui.collection

import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityInformCollectionBinding
import com.selrino.provider.ui.waiting.WaitingActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.onClick

class InformCollectionActivity :
    BaseActivityImpl<ActivityInformCollectionBinding, CollectionContract.View, CollectionContract.Presenter>(),
    CollectionContract.View {

    override var presenter: CollectionContract.Presenter = CollectionPresenter(Injection.provideRepository())

    /**
     * Null when the launching intent has no such extra, and it is passed to confirmPayment
     * unchanged.
     */
    private val requestId: String? by lazy { intent?.extras?.getString("KEY_OBJECT") }

    override fun onBindView(): ActivityInformCollectionBinding {
        return ActivityInformCollectionBinding.inflate(layoutInflater)
    }

    override fun setUpViews(): ActivityInformCollectionBinding? {
        return binding?.apply {
            // The toolbar is set up with an empty title.
            ActivityUtil.setUpToolbar(this@InformCollectionActivity, R.id.toolbar, "", false)
        }
    }

    override fun setOnClickListeners(): ActivityInformCollectionBinding? {
        return binding?.apply {
            // Confirms at once, with no dialog as on the main collection screen.
            btnConfirm.onClick {
                this@InformCollectionActivity.presenter.confirmPayment(requestId)
            }
        }
    }

    override fun onGetRequestDetails(request: Request?) { /* nothing needed */
    }

    /**
     * Success leaves for WaitingActivity with no extras, and failures reach the user through the
     * presenter's showError call.
     */
    override fun onConfirmPayment() {
        ActivityUtil.goToActivity(this, WaitingActivity::class.java, null)
    }

    override fun onBackPressed() { /* back navigation is disabled on this screen */
    }
}
