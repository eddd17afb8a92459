package com.selrino.provider.ui.vehicle.verification

import android.os.Bundle
import androidx.core.view.isVisible
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityVehicleVerificationBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.vehicleverification.VehicleVerificationContract

/**
 * Opened by the fulfilled-state handler for a request whose vehicle is not yet confirmed. The
 * provider compares the vehicle on site with the request's and answers matched or not matched;
 * Home then reads the current request again and goes on with the next step.
 */
class VehicleVerificationActivity :
    BaseActivityImpl<ActivityVehicleVerificationBinding, VehicleVerificationContract.View, VehicleVerificationContract.Presenter>(),
    VehicleVerificationContract.View {

    override var presenter: VehicleVerificationContract.Presenter =
        VehicleVerificationPresenter(Injection.provideRepository())

    private val requestId: String? by lazy { intent?.extras?.getString("KEY_OBJECT") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getRequestById(requestId)
    }

    override fun onBindView(): ActivityVehicleVerificationBinding =
        ActivityVehicleVerificationBinding.inflate(layoutInflater)

    override fun setUpViews(): ActivityVehicleVerificationBinding? = binding?.apply {
        ActivityUtil.setUpToolbar(
            this@VehicleVerificationActivity, R.id.toolbar,
            getString(R.string.title_vehicle_verification), false
        )
    }

    override fun setOnClickListeners(): ActivityVehicleVerificationBinding? = binding?.apply {
        llMatchedVehicle.onClick { presenter.verifyUserVehicle(requestId, true) }
        llUnmatchedVehicle.onClick { presenter.verifyUserVehicle(requestId, false) }
    }

    override fun onGetRequestById(request: Request?) {
        binding?.apply {
            request ?: return
            val vehicle = request.vehicle
            WidgetUtil.loadImage(ivVehicleBrand, vehicle?.icon, this@VehicleVerificationActivity)
            tvVehicleName.text = listOfNotNull(vehicle?.name, vehicle?.year).joinToString(" ")
            tvVehicleColor.text = vehicle?.color
            tvVehiclePlateNumber.text = vehicle?.plateNumber
            tvVehicleVin.text = vehicle?.vin
            tvVehicleService.text = request.service?.name
            tvVehicleServiceRequest.text = request.id
            // The disclaimer card shows only when the server sends a text for it.
            cardDisclaimer.isVisible = !request.disclaimer.isNullOrBlank()
            tvDisclaimer.text = request.disclaimer
        }
    }

    override fun onVerifyUserVehicle(requestID: String?) {
        ProcessingController.navigateToHomeActivity(requestID)
    }

    // Back navigation is disabled: the request cannot go on without an answer.
    override fun onBackPressed() {}
}
