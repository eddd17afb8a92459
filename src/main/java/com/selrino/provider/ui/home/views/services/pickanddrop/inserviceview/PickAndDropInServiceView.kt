/*
 * Shows an in-service pick-and-drop request. The constructor that takes a request id asks the
 * presenter to load that request, and the presenter's success callback hands it back to
 * onGetRequestById. That method fills in the call, notes, destination and arrival-confirmation
 * controls, then slides the root view up. User actions leave the view through homeCallback.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop.inserviceview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.R
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ViewInservicePickDropBinding
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.showAlert
import com.selrino.provider.utils.slideUp

class PickAndDropInServiceView :BaseCustomViewImpl<ViewInservicePickDropBinding,PickAndDropInServiceContract.View,PickAndDropInServiceContract.Presenter>,
    PickAndDropInServiceContract.View {

    /**
     * Only this constructor fetches a request. The presenter at the property below is already set
     * when this body runs, because Kotlin runs property initializers before a secondary
     * constructor's body.
     */
    constructor(context: Context, requestId: String?) : super(context) {
        presenter.getRequestById(requestId)
    }

    /**
     * The attribute-based constructors start no fetch, so the layout stays unfilled until
     * something else supplies a request.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override var presenter: PickAndDropInServiceContract.Presenter = PickAndDropInServicePresenter(Injection.provideRepository())


    override fun onBindView(): ViewInservicePickDropBinding {
        return ViewInservicePickDropBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A null request, or a null binding, leaves the layout untouched.
     */
    override fun onGetRequestById(request: Request?) {
        request?.let {
            binding?.apply {

                // The call button is hidden when the customer, the phone number or its text is
                // missing or blank; a phone number of "  " hides it.
                viewCallCustomer.root.isVisible = !request.customer?.phoneNumber.isNullOrBlank()
                viewCallCustomer?.root?.onClick {
                    homeCallback?.onGoToDialer(request.customer?.phoneNumber)
                }


                // The notes row is made visible even when request.note is null.
                rlCustomerNotes?.show()
                tvCustomerNotes?.text = request.note


                // Without a drop-off location, neither the map card nor the route is changed.
                request.dropOffLocation?.let { destLocation ->
                    binding?.viewGoogleMap?.tvDestination?.text =
                        context.getString(R.string.txt_go_to_client_location)
                    binding?.viewGoogleMap?.root?.show()?.onClick {

                        LocationUtil.openGoogleMaps(
                            context,
                            destLocation.latitude,
                            destLocation.longitude
                        )
                    }

                    // The route is drawn only when both coordinates are known.
                    if (destLocation.latitude != null && destLocation.longitude != null)
                        homeCallback?.onDrawDestinationPath(
                            LatLng(
                                destLocation.latitude!!,
                                destLocation.longitude!!
                            )
                        )
                }


                binding?.llConfirmArrival?.onClick {
                    // The arrival event is logged, and the request is passed on for completion,
                    // only after the user accepts this alert, in that order.
                    context.showAlert(
                        R.string.msg_confirm_arrive,
                    ) {
                        LogsUtil.logEvent(AdjustEventType.REQUEST_CONFIRM_ARRIVAL)
                        homeCallback?.onPickAndDropServiceCompletion(request)
                    }
                }

                // The block passed here is empty, so nothing is chained to the slide-up.
                binding?.frRootView?.slideUp {
                }

            }
        }
    }
}
