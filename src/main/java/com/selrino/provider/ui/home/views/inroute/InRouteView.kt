/*
 * Custom view for the in-route stage of a service request. It builds its presenter, fetches the
 * request when created with an id, and fills its layout once the request arrives. User actions
 * (calling the customer, opening maps, confirming arrival, cancelling) go to the presenter or to
 * homeCallback, and presenter results are forwarded to homeCallback. One cancellation dialog is
 * cached, so validation messages can be shown inside it and it can be dismissed on errors or on
 * detach.
 */
package com.selrino.provider.ui.home.views.inroute

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.R
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ViewInrouteBinding
import com.selrino.provider.ui.home.views.inroute.requestcancellation.CancellationDialog
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.slideUp
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.showAlert

class InRouteView:

    InRouteContract.View, BaseCustomViewImpl<ViewInrouteBinding, InRouteContract.View, InRouteContract.Presenter> {

    override var presenter: InRouteContract.Presenter = InRoutePresenter(Injection.provideRepository())

    private var cancellationDialog: CancellationDialog? = null

    /**
     * Only this constructor loads a request; views built from XML attributes stay empty until
     * onGetRequestById is called.
     */
    constructor(context: Context, requestId: String?) : super(context) {
        presenter.getRequestById(requestId)
    }

    /**
     * Dismissing the dialog here means a failed cancellation closes it, whereas validation
     * messages stay inside it through showCancelRequestError.
     */
    override fun showError(error: MorniError) {
        showMessage(binding?.root, error.message, "SNACKBAR")
        cancellationDialog?.dismiss()
    }

    override fun onBindView() = ViewInrouteBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null request leaves the layout unchanged; otherwise each section is shown or hidden from
     * one request field.
     */
    override fun onGetRequestById(_request: Request?) {
        binding?.run {
            _request?.let { request ->

                this@InRouteView.request = request

                // Customer Phone Number.
                viewCallCustomer.root.run {
                    // Hidden when the phone number is null, empty or whitespace.
                    isVisible = !request.customerPhoneNumber.isNullOrBlank()

                    onClick {
                        LogsUtil.logEvent(AdjustEventType.REQUEST_CALL_CLIENT)
                        homeCallback?.onGoToDialer(request.customerPhoneNumber)
                    }
                }

                // Customer Notes
                val customerNotes = request.note
                // The notes block is only ever shown here, never hidden.
                if (!customerNotes.isNullOrEmpty()) {
                    rlCustomerNotes.show()
                    tvCustomerNotes.text = customerNotes
                }

                // Pickup Location.
                request.pickUpLocation.run {
                    // The maps button and the route drawing both need both coordinates, so a
                    // pickup location missing either one skips both.
                    if (this != null && latitude != null && longitude != null) {
                        viewGoogleMap.run {
                            tvDestination.text = context.getString(R.string.txt_go_to_pickup_location)
                            root.show().onClick {
                                LocationUtil.openGoogleMaps(context, latitude, longitude)
                            }
                        }

                        // Asks the host to draw a route to the pickup point.
                        homeCallback?.onDrawDestinationPath(LatLng(latitude!!, longitude!!))
                    }
                }

                // Fuel Type
                fuelTypeContainer.isVisible = !request.service?.fuelType.isNullOrBlank()
                tvFuelType.text = request.service?.fuelType

                // Payment Method
                paymentContainer.isVisible = !request.paymentMethod.isNullOrBlank()
                tvPaymentMethod.text = request.paymentMethod ?: ""

                // Confirm Arrival.
                llConfirmArrival.onClick {
                    // Arrival is sent only after the user accepts the alert and a one-time
                    // location fix returns. A null fix sends null coordinates.
                    context.showAlert(R.string.msg_confirm_arrive) {
                        LogsUtil.logEvent(AdjustEventType.REQUEST_CONFIRM_ARRIVAL)
                        LocationUtil.getCurrentLocationOneTime(context as AppCompatActivity) {
                            presenter.confirmArrival(request.id, it?.latitude, it?.longitude)
                        }
                    }
                }

                // Cancel Request.
                llCancelRequest.run {
                    // A null isCancellable disables the button but keeps its normal background;
                    // only an explicit false also grays it.
                    isEnabled = request.isCancellable == true
                    if (request.isCancellable == false) setBackgroundResource(R.drawable.shape_gray)
                    onClick { showCancellationDialog() }
                }

                // Slide Up.
                frRootView.slideUp {  }

            }
        }
    }

    private fun showCancellationDialog() {
        // Reuses the cached dialog if one exists. Otherwise it builds one whose submit action
        // sends the chosen reason with status "en_route", then shows and caches it.
        cancellationDialog?.show() ?: CancellationDialog(
            context as AppCompatActivity,
            doOnCancelCallback = { request ->
                LogsUtil.logEvent(AdjustEventType.REQUEST_CANCEL_ORDER)
                presenter.cancelRequest(this.request?.id, "en_route", request)
            }
        ).also {
            it.show()
            cancellationDialog = it
        }
    }

    override fun onCancelRequest() {
        homeCallback?.onCancelRequest(this.request)
    }

    override fun showCancelRequestError(msg: String?) {
        cancellationDialog?.showErrorMessage(msg)
    }

    override fun onConfirmArrival(request: Request?) {
        homeCallback?.onConfirmArrival(request)
    }

    /**
     * Closes any open dialog so it does not outlive the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancellationDialog?.dismiss()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
