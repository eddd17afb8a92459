/*
 * Custom view that shows one incoming membership request and lets the provider accept it. Built
 * with a request id, it asks the presenter to fetch the request at once. A loaded request is
 * stored, the accept button is wired to send "accept" for its notificationID, and the layout
 * slides up. Acceptance clears device notifications and reports the request to homeCallback, while
 * any error shows a snackbar and reports it as rejected.
 */
package com.selrino.provider.ui.home.views.membershipRequest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ViewMembershipRequestBinding
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.ui.home.HomeCustomViewsCallback
import com.selrino.provider.utils.slideUp
import com.selrino.provider.utils.extensions.onClick

class MembershipRequestView: BaseCustomViewImpl<ViewMembershipRequestBinding,
        MembershipRequestContract.View,
        MembershipRequestContract.Presenter>,
    MembershipRequestContract.View {

    override var presenter: MembershipRequestContract.Presenter = MembershipRequestPresenter(
        Injection.provideRepository()
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Property initializers run before this body, so presenter already exists when the fetch
     * starts.
     */
    constructor(context: Context, requestId: String?): super(context) {
        presenter.getNewRequest(requestId)
    }

    override fun onGetNewRequest(request: Request?) {
        binding?.apply {

            // A null request returns before storing it, wiring Accept or sliding up.
            request ?: return

            this@MembershipRequestView.request = request

            btnAccept.onClick {
                presenter.requestAcceptance(request.notificationID, "accept")
            }

            llRootView.slideUp {  }
        }
    }

    override fun onRequestAcceptance() {
        DeviceNotificationHelper.clearNotificationCenter()
        homeCallback?.onAcceptRequest(request)
    }

    override fun showError(error: MorniError) {
        showMessage(rootView, error.message, "SNACKBAR")
        // Errors from either the fetch or the acceptance both end here.
        homeCallback?.onRejectRequest(request)
    }

    override fun onBindView(): ViewMembershipRequestBinding
            = ViewMembershipRequestBinding.inflate(LayoutInflater.from(context), this)
}
