/*
 * A panel for a fulfilled pick-and-drop request. Building it with a request id makes the presenter
 * load that request, and onGetRequestById then fills the notes, call and map controls before
 * sliding the panel up. Tapping the going-to-client row opens a cost dialog, and its text goes to
 * the presenter for checking. A valid amount closes the dialog and passes the cost and the stored
 * request to the home callback. An invalid amount shows the error inside the dialog.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.R
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ViewFulfilledPickDropBinding
import com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview.additionalcost.PickAndDropAdditionalCostDialog
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.slideUp
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.show

class PickAndDropFulfilledView :
    BaseCustomViewImpl<ViewFulfilledPickDropBinding, PickAndDropFulfilledContract.View, PickAndDropFulfilledContract.Presenter>,
    PickAndDropFulfilledContract.View {

    /**
     * The presenter is created when the object is built, so it already exists when the id
     * constructor calls getRequestById.
     */
    override var presenter: PickAndDropFulfilledContract.Presenter =
        PickAndDropFulfilledPresenter(Injection.provideRepository())

    /**
     * The dialog is made on first use, and that requires the context to be an AppCompatActivity.
     * Its callback passes the raw typed text to the presenter.
     */
    private val additionalCostDialog: PickAndDropAdditionalCostDialog by lazy {
        val activity = context as AppCompatActivity
        PickAndDropAdditionalCostDialog(activity) { additionalCost ->
            presenter.validateAmount(additionalCost)
        }
    }

    constructor(context: Context, requestId: String?) : super(context) {
        presenter.getRequestById(requestId)
    }

    /**
     * These constructors do not ask for a request, so this class leaves the panel unfilled.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onBindView(): ViewFulfilledPickDropBinding {
        return ViewFulfilledPickDropBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading the lazy dialog here creates it even if it was never opened, so detaching also
        // needs an AppCompatActivity context.
        additionalCostDialog.dismiss()
    }

    /**
     * The method returns early if the binding is not ready or the request is null. Otherwise it
     * keeps the request so onValidAmount can pass it on later.
     */
    override fun onGetRequestById(request: Request?) {
        (binding ?: return).apply {
            (request ?: return).also { this@PickAndDropFulfilledView.request = it }

            rlCustomerNotes.show()
            tvCustomerNotes.text = request.note

            viewCallCustomer.apply {
                // The call button is hidden when the customer or the phone number is missing or
                // blank.
                root.visibility =
                    if (request.customer?.phoneNumber.isNullOrBlank())
                        View.GONE
                    else
                        View.VISIBLE

                root.onClick {
                    homeCallback?.onGoToDialer(request.customer?.phoneNumber)
                }
            }

            // The map button and route are set up only when a drop-off location exists. Inside
            // this block, latitude and longitude belong to that location.
            request.dropOffLocation?.apply {

                viewGoogleMap.apply {
                    tvDestination.text =
                        context.getString(R.string.txt_go_to_client_location)
                    root.show().onClick {
                        LocationUtil.openGoogleMaps(context, latitude, longitude)
                    }
                }

                // The route is drawn only when both coordinates are known.
                if (latitude != null && longitude != null)
                    homeCallback?.onDrawDestinationPath(LatLng(latitude!!, longitude!!))
            }

            llGoingToClient.onClick {
                additionalCostDialog.show()
            }

            frRootView.slideUp { }
        }
    }

    override fun onInvalidAmount(msgRsrId: Int) {
        additionalCostDialog.showErrorMessage(context.getString(msgRsrId))
    }

    override fun onValidAmount(additionalCost: Double?) {
        additionalCostDialog.dismiss()
        // additionalCost is never null here, because the presenter calls this only with a parsed
        // number.
        homeCallback?.onGoingToDropOffLocation(additionalCost, request)
    }

}
