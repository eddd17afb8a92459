/*
 * Custom view that loads an incoming request, fills its layout with the service, locations, ETA
 * and payment method, then starts vibrating and slides up. The accept and reject buttons log an
 * event, stop the vibration and pass the decision to the presenter, whose results come back
 * through the contract methods below. Those methods clear device notifications and hand the stored
 * request to the home callback.
 */
package com.selrino.provider.ui.home.views.newrequest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ViewNewRequestBinding
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.ui.home.HomeCustomViewsCallback
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.slideUp
import com.selrino.provider.utils.toMinutes

/**
 * Shows an incoming request and lets the provider accept or reject it.
 */
class NewRequestView : BaseCustomViewImpl<ViewNewRequestBinding, NewRequestContract.View, NewRequestContract.Presenter>,
    NewRequestContract.View {

    override var presenter: NewRequestContract.Presenter = NewRequestPresenter(Injection.provideRepository())


    /**
     * Only this constructor loads data; views built from XML attributes stay empty until
     * getNewRequest is called.
     */
    constructor(context: Context, requestId: String?) : super(context) {
        presenter.getNewRequest(requestId)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onGetNewRequest(request: Request?) {
        // Without a binding, or with a null request, nothing is shown and no vibration starts.
        binding?.let { binding ->
            if (request == null) return
            // Stored so the later acceptance, membership and error callbacks pass this same
            // request to the home callback.
            this@NewRequestView.request = request
            val service = request.service
            WidgetUtil.loadImage(binding.ivServiceIcon, service?.iconUrl, context)
            binding.tvServiceName.text = service?.name ?: ""
            binding.pickUpContainer.visibility = if (request.pickUpLocation != null) View.VISIBLE else View.GONE
            binding.tvRequestLocation.text = request.pickUpLocation?.address ?: ""
            binding.dropOffContainer.visibility = if (request.dropOffLocation != null) View.VISIBLE else View.GONE
            binding.tvDropOffLocation.text = request.dropOffLocation?.address ?: ""
            binding.tvEstimationTime.text = request.eta?.toMinutes()
            // Hidden for a null, empty or whitespace-only payment method.
            binding.paymentContainer.visibility =
                if (request.paymentMethod.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvPaymentMethod.text = request.paymentMethod ?: ""
            // The vibration is stopped before the presenter call, so it ends even if the decision
            // fails or is diverted to membership.
            binding.llAcceptButton.onClick {
                LogsUtil.logEvent(AdjustEventType.REQUEST_ACCEPT)
                ActivityUtil.stopVibrate()
                presenter.requestAcceptance(request, "accept")
            }
            binding.llRejectRequest.onClick {
                LogsUtil.logEvent(AdjustEventType.REQUEST_REJECT)
                ActivityUtil.stopVibrate()
                presenter.requestAcceptance(request, "reject")
            }
            ActivityUtil.startVibrate(context)
            binding.llRootView.slideUp {
            }
        }
    }

    override fun onRequestAcceptance(decision: String) {
        DeviceNotificationHelper.clearNotificationCenter()
        // Any decision other than exactly "accept" is reported as a rejection.
        if (decision == "accept") homeCallback?.onAcceptRequest(request) else homeCallback?.onRejectRequest(request)
    }

    override fun onShowMembershipRequestAcceptance() {
        DeviceNotificationHelper.clearNotificationCenter()
        homeCallback?.onNeedMembershipAcceptRequest(request)
    }

    /**
     * A failure from either loading or deciding is shown as a snackbar and then reported to the
     * home callback as a rejection.
     */
    override fun showError(error: MorniError) {
        showMessage(rootView, error.message, "SNACKBAR")
        homeCallback?.onRejectRequest(request)
    }


    override fun onBindView(): ViewNewRequestBinding = ViewNewRequestBinding.inflate(LayoutInflater.from(context), this)

}
