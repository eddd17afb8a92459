/*
 * Collects vehicle transportation details on one screen (make, model, colour, plate, condition,
 * inspection items and a signature) and passes them to a presenter. On creation it asks the
 * presenter for inspections, makes and colours, and the presenter answers through the onGet
 * callbacks, which fill the matching lists. Choosing a make triggers a model fetch. Continue
 * builds a request from the widgets and sends it for validation; each rejected field comes back
 * through showInvalidInputMsg, while valid input is submitted and then leads home. Each error
 * label is hidden again as soon as the user touches the matching input.
 */
package com.selrino.provider.ui.vehicle.transportation

import android.os.Bundle
import androidx.core.view.isVisible
import com.github.gcacace.signaturepad.views.SignaturePad
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.vehicle.InspectionElement
import com.selrino.provider.data.model.vehicle.VehicleTransportationRequest
import com.selrino.provider.databinding.ActivityVehicleTransportationBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.ImageHelper
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.bindData
import com.selrino.provider.utils.extensions.hide
import com.selrino.provider.utils.extensions.hideIf
import com.selrino.provider.utils.extensions.isSA
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.onSelectItem
import com.selrino.provider.utils.extensions.onTextChanged
import com.selrino.provider.utils.extensions.showIf
import com.selrino.provider.utils.extensions.showText
import com.selrino.provider.utils.extensions.text

/**
 * Acts as its own contract View, so the presenter reports results by calling the overrides below.
 */
class VehicleTransportationActivity :
    BaseActivityImpl<ActivityVehicleTransportationBinding, VehicleTransportationContract.View, VehicleTransportationContract.Presenter>(),
    VehicleTransportationContract.View {

    override var presenter: VehicleTransportationContract.Presenter =
        VehicleTransportationPresenter(Injection.provideRepository())

    /**
     * Clears the inspection error whenever the adapter invokes its callback, undoing a message set
     * by showInvalidInputMsg.
     */
    private val inspectionAdapter =
        VehicleTransportationAdapter {
            binding?.tvInspectionsErr?.hide()
        }

    /**
     * Null when the extras or the "KEY_OBJECT" entry is missing; the same ID is used to load
     * inspections, submit and navigate home.
     */
    private fun getRequestID(): String? {
        return intent?.extras?.getString("KEY_OBJECT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Models are not requested here because they depend on the make selected later.
        presenter.getInspectionList(getRequestID())
        presenter.getVehicleMakes()
        presenter.getColors()
    }

    override fun onGetInspectionList(elements: List<InspectionElement>?) {
        inspectionAdapter.submitList(elements)
    }

    override fun onGetColors(colors: List<IdNameModel>?) {
        binding?.apply {
            // The placeholder entry uses id "0" and a hint text; the same pattern is used for make
            // and model.
            WidgetUtil.iniSpinner(
                spColor,
                colors,
                IdNameModel("0", getString(R.string.txt_vehicle_color_hint)),
                this@VehicleTransportationActivity
            )
            spColor.onSelectItem { tvErrColor.hide() }
        }
    }

    override fun onGetVehicleMakes(makes: List<IdNameModel>?) {
        binding?.apply {
            WidgetUtil.iniSpinner(
                spVehicleMake,
                makes,
                IdNameModel("0", getString(R.string.txt_make_hint)),
                spVehicleMake.context
            )
            // Each make selection reloads the models for that make's id, and onGetVehicleModels
            // then rebuilds the model spinner; a null item sends a null id.
            spVehicleMake.onSelectItem { position ->
                val make = spVehicleMake.getItemAtPosition(position) as IdNameModel?
                presenter.getVehicleModels(make?.id)
                tvErrVehicleMake.hide()
            }
        }
    }

    override fun onGetVehicleModels(models: List<IdNameModel>?) {
        binding?.apply {
            WidgetUtil.iniSpinner(
                spVehicleModel,
                models,
                IdNameModel("0", getString(R.string.txt_model_hint)),
                spVehicleModel.context
            )
            spVehicleModel.onSelectItem { tvErrVehicleModel.hide() }
        }
    }

    override fun setUpViews() = binding?.apply {
        ActivityUtil.setUpToolbar(
            this@VehicleTransportationActivity,
            R.id.toolbar,
            getString(R.string.title_vhicle_transportation),
            false
        )
        rcvInspectionElements.adapter = inspectionAdapter

        // Only the start of a stroke matters here, to clear a signature error shown earlier.
        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                tvSignatureErr.hide()
            }

            override fun onSigned() {}
            override fun onClear() {}
        })

        // Saudi plates use the digits field plus letter spinners, other regions a single field
        edtPlateNumberUAE.hideIf { isSA() }
        // The Saudi plate row is shown only for Saudi Arabia, the inverse of the single field
        // above.
        rlSAPlat.showIf { isSA() }

        edtPlateNumber.onTextChanged {
            tvErrPlateNumber.hide()
        }
        edtPlateNumberUAE.onTextChanged {
            tvErrPlateNumber.hide()
        }

        // One list feeds all three letter spinners.
        val charList =
            resources.getStringArray(R.array.car_plate_chars).toMutableList()

        spPlateChar1.bindData(
            charList,
            R.string.txt_letter_1,
            errorView = tvErrPlateNumber
        )
        spPlateChar2.bindData(
            charList,
            R.string.txt_letter_2,
            errorView = tvErrPlateNumber
        )
        spPlateChar3.bindData(
            charList,
            R.string.txt_letter_3,
            errorView = tvErrPlateNumber
        )
    }

    override fun setOnClickListeners() = binding?.apply {

        // The switch only toggles the plate section's visibility; its state is also sent as
        // isVehiclePlateMandatory.
        swPlateNumber.setOnCheckedChangeListener { _, isChecked ->
            llPlateNumber.isVisible = isChecked
        }

        tgConditions.addOnButtonCheckedListener { group, checkedId, isChecked ->
            tvConditionErr.hide()
        }

        tvClearPad.onClick {
            signaturePad.clear()
        }

        btnContinue.onClick {

            // Runs only when binding is non-null, because getUserInputs works inside
            // binding?.apply.
            getUserInputs {
                presenter.validateInputs(it)
            }

        }
    }

    private fun getUserInputs(func: (VehicleTransportationRequest) -> Unit) = binding?.apply {

        val request = VehicleTransportationRequest().apply {
            make = (spVehicleMake.selectedItem as IdNameModel?)?.id
            model = (spVehicleModel.selectedItem as IdNameModel?)?.id

            isVehiclePlateMandatory = swPlateNumber.isChecked
            // Reads whichever plate field the region layout shows, trimmed; it stays null if
            // text() returns null.
            plateNumber = if (isSA())
                edtPlateNumber.text()?.trim()
            else
                edtPlateNumberUAE.text()?.trim()
            // Spinner positions, not letters, are sent: spinner 1 is the right letter, spinner 2
            // the middle one and spinner 3 the left one.
            rightLetter = spPlateChar1.selectedItemPosition
            middleLetter = spPlateChar2.selectedItemPosition
            leftLetter = spPlateChar3.selectedItemPosition

            color = (spColor.selectedItem as IdNameModel?)?.id

            // For example, btnUsed gives "used"; with no button checked the id matches no branch
            // and the value is null.
            condition = tgConditions.checkedButtonId.toVehicleCondition()

            inspectionElementsJson = inspectionAdapter.getSelectedItemsAsJson()


            // An empty pad yields null and writes no image; otherwise the transparent bitmap is
            // saved and its Uri is sent.
            signatureUri = if (signaturePad.isEmpty)
                null
            else ImageHelper.saveImageAndGetUri(
                this@VehicleTransportationActivity,
                signaturePad.transparentSignatureBitmap
            )
        }

        func(request)
    }

    override fun onValidInputs(request: VehicleTransportationRequest) {
        // Reached only after the presenter accepts the request, and it uses the same request ID as
        // the initial inspection load.
        presenter.submitTransportationAgreement(getRequestID(), request)
    }

    override fun onSubmitTransportationAgreement() {
        ProcessingController.navigateToHomeActivity(getRequestID())
    }

    /**
     * Lowercasing is applied after the when, so a null from the else branch passes through
     * unchanged.
     */
    private fun Int.toVehicleCondition(): String? {
        return when (this) {
            R.id.btnNew -> "NEW"
            R.id.btnUsed -> "USED"
            R.id.btnClassic -> "CLASSIC"
            R.id.btnDamaged -> "DAMAGED"
            else -> null
        }?.lowercase()
    }

    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {
        binding?.apply {
            // Field names that match no branch are ignored, so no error label appears for them.
            when (fieldName) {
                "vehicle_condition" -> tvConditionErr.showText(msg)
                "customer_signature" -> tvSignatureErr.showText(msg)
                "vehicle_make_id" -> tvErrVehicleMake.showText(msg)
                "vehicle_model_id" -> tvErrVehicleModel.showText(msg)
                "vehicle_color" -> tvErrColor.showText(msg)
                "vehicle_plate_digits" -> tvErrPlateNumber.showText(msg)
                "vehicle_inspection" -> tvInspectionsErr.showText(msg)
            }
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    override fun onBindView() = ActivityVehicleTransportationBinding.inflate(layoutInflater)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super discards the saved view state, so a recreated activity
        // starts with default widget values and calls onCreate's loads again.
        outState.clear()
    }
}
