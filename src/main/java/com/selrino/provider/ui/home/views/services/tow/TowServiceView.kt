/*
 * Custom view for an active tow job: it loads the request, wires the call-customer, drop-off
 * navigation and meter controls, then slides the panel up. Pressing start asks the presenter to
 * start the meter; its callback leads to a fetch of the start time. A one-second count-up timer
 * then shows the elapsed time, and the start icon is swapped for stop. Pressing stop halts the
 * timer and fetches the request again, passing it to the home callback for the final photos.
 */
package com.selrino.provider.ui.home.views.services.tow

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
import com.selrino.provider.databinding.ViewTowBinding
import com.selrino.provider.utils.CountUpTimer
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.slideUp
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.toMillis
import com.selrino.provider.utils.toTimeFormat
import java.util.concurrent.TimeUnit

class TowServiceView : BaseCustomViewImpl<ViewTowBinding, TowServiceContract.View, TowServiceContract.Presenter>, TowServiceContract.View {

    /**
     * Created in init, so it stays null for views built through the XML constructors.
     */
    private var meterTimer: CountUpTimer? = null

    constructor(context: Context, requestId: String?) : super(context) {
        init(requestId)
    }

    /**
     * Does not call init, so no request is loaded until init is called.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**************************************************************************************************/
    /************************************************ Methods *****************************************/
    /**************************************************************************************************/

    fun init(requestId: String?) {
        presenter.getRequestById(requestId)
        // Ticks every 1000 ms and writes the elapsed time to the timer label.
        meterTimer = object : CountUpTimer(TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisElapsed: Long) {
                binding?.viewTimer?.tvMeterTimer?.text = millisElapsed.toTimeFormat()
            }
        }
    }

    /**
     * Shows the timer started from startTime and replaces the start icon with the stop icon;
     * evaluates to null when the binding is gone.
     */
    private fun showTimer(startTime: Long) = binding?.let { binding ->
        binding.viewTimer.root.show()
        meterTimer?.start(startTime)

        binding.viewMeter.let { v ->
            v.ivMeterStart.remove()
            v.ivMeterStop.show()
            v.tvMeterStatus.text = context.getString(R.string.txt_stop_meter)
        }
        binding
    }

    /**************************************************************************************************/
    /************************************************ Overrides ***************************************/
    /**************************************************************************************************/

    override var presenter: TowServiceContract.Presenter = TowServicePresenter(Injection.provideRepository())

    override fun onBindView(): ViewTowBinding = ViewTowBinding.inflate(LayoutInflater.from(context), this)

    /**************************************************************************************************/
    /************************************************ Callbacks ***************************************/
    /**************************************************************************************************/

    override fun onGetRequestById(request: Request?) {
        // Nothing is drawn when the binding or the request is null.
        binding?.let { binding ->
            request?.let { r ->
                this.request = r
                binding.viewCallCustomer.let { v ->
                    val phoneNumber = r.customer?.phoneNumber
                    // Hidden when the phone number is null or blank.
                    v.root.isVisible = !(phoneNumber.isNullOrBlank())
                    v.root.onClick {
                        homeCallback?.onGoToDialer(request.customer?.phoneNumber)
                    }
                }

                // The map row is shown and the path drawn only when both coordinates are set.
                r.dropOffLocation?.let { dropOffLocation ->
                    if (dropOffLocation.latitude != null && dropOffLocation.longitude != null)
                        binding.viewGoogleMap.let { v ->
                            v.root.show().onClick {
                                LocationUtil.openGoogleMaps(context, dropOffLocation.latitude, dropOffLocation.longitude)
                            }
                            v.tvDestination.text = context.getString(R.string.txt_go_to_dropoff_location)
                            homeCallback?.onDrawDestinationPath(LatLng(dropOffLocation.latitude!!, dropOffLocation.longitude!!))
                        }
                }

                // If the meter has already started, the timer picks up from that start time
                // instead of waiting for a press.
                r.meterStartTime?.let { meterStartTime ->
                    showTimer(meterStartTime.toMillis())
                }

                binding.viewMeter.let { v ->
                    v.ivMeterStart.onClick { presenter.startMeter(r.id) }
                    v.ivMeterStop.onClick {
                        // The timer stops before the fetch, so the shown time freezes at the
                        // moment of the press.
                        meterTimer?.stop()
                        presenter.getFinalRequiredPhotos(r.id)
                    }
                }

                binding.frRootView.slideUp {}
            }
        }
    }

    /**
     * Second step of starting the meter: the stored request's id is used to fetch the start time.
     */
    override fun onStartMeter() = presenter.getMeterStartingTime(request?.id)

    override fun onGetMeterStartingTime(meterStartTime: String?) {
        showTimer(meterStartTime.toMillis())
    }

    override fun onGetFinalRequiredPhotos(request: Request?) {
        // The request just fetched: its missing photos are the final ones once the meter runs.
        homeCallback?.onGetFinalRequiredPhotos(request)
    }
}
