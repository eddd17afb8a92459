/*
 * Shows one service request's progress as a slide-up panel: the constructor asks the presenter for
 * the request, and onGetRequestById fills the panel from the result. A preset next destination is
 * shown at once; without one, a dialog lets the provider pick from the request's destinations.
 * Starting the meter sends the request back with a stage derived from the destination name, and
 * onUpdateRequest then swaps the meter for the arrival view. hasLocationDestination, set when a
 * destination is shown, decides whether the navigation row stays visible later.
 */
package com.selrino.provider.ui.home.views.services.fullsolution.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.R
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Destination
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ViewFullSolutionBinding
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.extensions.isInProgress
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.showIf
import com.selrino.provider.utils.slideDown
import com.selrino.provider.utils.slideUp

@SuppressLint("ViewConstructor")
class FullSolutionView : BaseCustomViewImpl<ViewFullSolutionBinding, FullSolutionContract.View, FullSolutionContract.Presenter>, FullSolutionContract.View {

    private var hasLocationDestination = false
    /**
     * Property initializers run before a secondary constructor's body, so the presenter already
     * exists when the requestId constructor calls it.
     */
    override var presenter: FullSolutionContract.Presenter = FullSolutionPresenter(Injection.provideRepository())
    private val dialog: Dialog by lazy { Dialog(context) }
    /**
     * Inflated with no parent on first use, then handed to the dialog through setContentView.
     */
    private val view: View by lazy { inflate(context, R.layout.dialog_destinations, null) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * The request is fetched immediately, and the result comes back through onGetRequestById.
     */
    constructor(context: Context, requestId: String?) : super(context) {
        presenter.getRequestById(requestId)
    }

    // region Destination views
    private fun onSelectDestination() = binding?.apply {
        viewMeter.root.slideUp {}
        rlDestNavigation.show()
    }

    private fun setUpDestinationsDialog() {
        dialog.run {
            view.findViewById<RecyclerView>(R.id.rcvDestinations).run {
                // Tapping an item only records it on the request; nothing is shown until btnSend
                // is pressed.
                adapter = DestinationsAdapter(request?.destinations) { destination ->
                    request?.destination = destination
                }
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
            view.findViewById<View>(R.id.btnSend).onClick {
                // Sending without a choice keeps the dialog open and shows a snackbar instead.
                if (request?.destination == null) {
                    showMessage(null, view.context.getString(R.string.msg_select_destination), "SNACKBAR")
                } else {
                    cancel()
                    showDestination(request?.destination)
                    onSelectDestination()
                }
            }
            setContentView(view)
            // Set after setContentView so the dialog spans the full width and only wraps its
            // height.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // Titles and route for the destination the provider goes to next, preset or chosen
    private fun showDestination(destination: Destination?) = binding?.apply {
        // Both coordinates must be present; a destination with only a latitude counts as having no
        // location.
        hasLocationDestination = destination?.latitude != null && destination.longitude != null
        ivMap2.isVisible = hasLocationDestination
        tvDestNavTitle.text =
            if (hasLocationDestination) context.getString(R.string.txt_navigation_to, destination?.displayName ?: "")
            else context.getString(R.string.txt_please_go_to, destination?.displayName ?: "")
        tvDestArrivalTitle.text = "${context.getString(R.string.txt_arrive_to)} ${destination?.displayName ?: ""}"
        // Without coordinates, no path is drawn and the navigation row keeps whatever click
        // handler it had before.
        if (destination?.latitude != null && destination.longitude != null) {
            homeCallback?.onDrawDestinationPath(LatLng(destination.latitude!!, destination.longitude!!))
            rlDestNavigation.onClick {
                LocationUtil.openGoogleMaps(context, destination.latitude, destination.longitude)
            }
        }
    }

    private fun showArrivalView() = binding?.apply {
        viewMeter.root.run {
            // The meter is removed only after its slide-down animation ends.
            slideDown { remove() }
        }
        // Reads the flag set by showDestination, so a destination must have been shown first, or
        // the row stays hidden.
        rlDestNavigation.showIf { hasLocationDestination }
        rlDestArrival.show()
    }
    // endregion

    // region Stage mapping
    private fun String.toDestination() = when (this) {
        "da_in_service" -> context.getString(R.string.txt_da)
        "coa_in_service" -> context.getString(R.string.txt_coa)
        "going_to_yard" -> context.getString(R.string.txt_yard)
        "vehicle_delivering" -> context.getString(R.string.txt_client)
        else -> ""
    }

    // Maps a destination name to the stage the request moves into
    private fun String.toStage() = when (this) {
        "da" -> "da_in_service"
        "coa" -> "coa_in_service"
        "yard", "safe_yard" -> "going_to_yard"
        "client" -> "vehicle_delivering"
        "workshop" -> "going_to_workshop"
        else -> ""
    }
    // endregion

    override fun onBindView(): ViewFullSolutionBinding {
        // Passing this as the parent attaches the inflated layout directly to this view.
        return ViewFullSolutionBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onGetRequestById(request: Request?) {
        binding?.run {
            // A null result leaves the panel untouched and never slides it up.
            if (request == null) return@run

            this@FullSolutionView.request = request

            viewCallCustomer.root.isVisible = !request.customerPhoneNumber.isNullOrBlank()

            viewCallCustomer.root.onClick {
                homeCallback?.onGoToDialer(request.customerPhoneNumber)
            }

            viewMeter.ivMeterStart.onClick {
                presenter.updateRequest(this@FullSolutionView.request.apply {
                    // The stage is read at click time from the chosen destination, so "safe_yard"
                    // becomes "going_to_yard", an unmatched name gives "", and no destination
                    // gives null.
                    request.stage = request.destination?.name?.toStage()
                })
            }

            if (request.nextDestination != null) {
                request.destination = request.nextDestination
                showDestination(request.nextDestination)
                // A request already in progress skips the meter and goes straight to the arrival
                // view.
                if (request.isInProgress()) {
                    showArrivalView()
                } else {
                    onSelectDestination()
                }
            } else {
                // Without a next destination, the provider chooses one of the available ones.
                rlDestNavigation.remove()
                rlDestArrival.remove()
                // The dialog is rebuilt each time a request arrives without a next destination, so
                // the adapter sees that request's destinations.
                setUpDestinationsDialog()
                dialog.show()
            }

            rlDestArrival.onClick {
                // Hands over the stored request, including any destination picked in the dialog.
                homeCallback?.onArriveToDestination(this@FullSolutionView.request)
            }

            // The panel slides in only after its contents are set.
            frRootView.slideUp {}
        }
    }

    override fun onUpdateRequest() {
        // Reached after the presenter finishes the update started by the meter button.
        showArrivalView()
    }
}
