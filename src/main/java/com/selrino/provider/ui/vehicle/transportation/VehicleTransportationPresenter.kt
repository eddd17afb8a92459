/*
 * Drives the vehicle transportation form. It loads the inspection list, vehicle makes and models
 * from the repository and colors from a raw resource, and submits the agreement, routing remote
 * failures to hideLoading and showError. validateInputs checks the request locally and collects
 * one message per field key. Only a request with no invalid field reaches the view's
 * onValidInputs, ready for submitTransportationAgreement. Plate checks branch on isSA, and
 * validation nulls plate fields on the request it is given, so the request passed on may differ
 * from the one received.
 */
package com.selrino.provider.ui.vehicle.transportation

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.vehicle.VehicleTransportationForm
import com.selrino.provider.data.model.vehicle.VehicleTransportationRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.ValidationUtil
import com.selrino.provider.utils.extensions.isNull
import com.selrino.provider.utils.extensions.isSA
import com.selrino.provider.utils.extensions.readFile
import com.selrino.provider.utils.toListOfObject

class VehicleTransportationPresenter(private val repository: DataRepository) :
    BasePresenterImpl<VehicleTransportationContract.View>(),
    VehicleTransportationContract.Presenter {


    /**
     * Picks the SA or UAE rule by isSA. Both write into the same "vehicle_plate_digits" key, so at
     * most one plate message is reported.
     */
    private fun validatePlateNumber(
        request: VehicleTransportationRequest,
        invalidInputs: HashMap<String, String>,
        invalidPlateNumberMsg: String
    ) {

        if (isSA())
            validateSAPlateNumber(request, invalidInputs, invalidPlateNumberMsg)
        else
            validateUAEPlateNumber(request, invalidInputs, invalidPlateNumberMsg)
    }

    private fun validateSAPlateNumber(
        request: VehicleTransportationRequest,
        invalidInputs: HashMap<String, String>,
        invalidPlateNumberMsg: String
    ) {
        // The plate is invalid if the digits fail the check or all three letters are 0. For
        // example, valid digits with letters 0, 0, 0 still fail, while one non-zero letter is
        // enough.
        val isPlateNumberInvalid =
            !ValidationUtil.isValidPlateNumber(request.plateNumber)
                    || (request.rightLetter == 0
                    && request.middleLetter == 0
                    && request.leftLetter == 0)

        if (isPlateNumberInvalid)
            invalidInputs["vehicle_plate_digits"] = invalidPlateNumberMsg
    }

    private fun validateUAEPlateNumber(
        request: VehicleTransportationRequest,
        invalidInputs: HashMap<String, String>,
        invalidPlateNumberMsg: String
    ) {
        // On success the three letter fields are nulled on the request itself, so they are not
        // passed on with it. On failure they are left as entered.
        if (ValidationUtil.isValidUAEPlateNumber(request.plateNumber)) {
            request.rightLetter = null
            request.middleLetter = null
            request.leftLetter = null
        } else
            invalidInputs["vehicle_plate_digits"] = invalidPlateNumberMsg
    }

    /**
     * Colors come from a bundled raw file rather than the repository, so no loading indicator is
     * shown.
     */
    override fun getColors() {
        view?.onGetColors(
            view?.getContext()?.readFile(R.raw.colors)
                .toListOfObject(IdNameModel::class.java)
        )
    }

    override fun getInspectionList(requestId: String?) {

        view?.showLoading()

        repository.getVehicleTransportationForm(
            requestId ?: return,
            callback = object : DataSource.VehicleTransportationFormCallback {
                override fun getVehicleTransportationForm(allData: VehicleTransportationForm?) {
                    view?.hideLoading()
                    // Only the form's inspection list is used, and a null form gives the view
                    // null.
                    view?.onGetInspectionList(allData?.inspectionList)
                }

                override fun onFailure(error: MorniError) {
                    view?.hideLoading()
                    view?.showError(error)
                }
            })
    }

    override fun getVehicleMakes() {
        view?.showLoading()

        repository.getVehicleMakes(callback = object : DataSource.GetVehicleMakesCallback {
            override fun onGetVehicleMakes(makesList: List<IdNameModel>?) {
                view?.onGetVehicleMakes(makesList)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    override fun getVehicleModels(makeId: String?) {

        // With no make chosen, the models are cleared by passing null and no request is made.
        if (makeId == "0") {
            view?.hideLoading()
            view?.onGetVehicleModels(null)
            return
        }

        view?.showLoading()

        repository.getVehicleModels(makeId, object : DataSource.GetVehicleModelsCallback {

            override fun onGetVehicleModels(modelsList: List<IdNameModel>?) {
                view?.hideLoading()
                view?.onGetVehicleModels(modelsList)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    override fun submitTransportationAgreement(
        requestId: String?,
        request: VehicleTransportationRequest
    ) {
        view?.showLoading()

        repository.submitTransportationAgreement(
            requestId ?: return,
            request = request,
            callback = object : DataSource.SubmitTransportationAgreementCallback {
                override fun onSubmitTransportationAgreement() {
                    view?.hideLoading()
                    view?.onSubmitTransportationAgreement()
                }

                override fun onFailure(error: MorniError) {
                    view?.hideLoading()
                    view?.showError(error)
                }
            })

    }

    /**
     * Does nothing when no view is attached, since the whole body runs inside view?.apply.
     */
    override fun validateInputs(request: VehicleTransportationRequest) {
        view?.apply {
            // Keys are field names and values are messages. A later check on the same key would
            // overwrite the earlier message.
            val invalidInputs = HashMap<String, String>()
            val invalidInputsMsg = getContext().getString(R.string.txt_required_field)

            // "0" is the placeholder id of an unselected spinner item
            if (request.make == "0" || request.make.isNullOrEmpty())
                invalidInputs["vehicle_make_id"] = invalidInputsMsg

            if (request.model == "0" || request.model.isNullOrEmpty())
                invalidInputs["vehicle_model_id"] = invalidInputsMsg

            // Plate rules run only when the plate is mandatory; otherwise the plate fields are
            // nulled further down.
            if (request.isVehiclePlateMandatory)
                validatePlateNumber(
                    request,
                    invalidInputs,
                    getContext().getString(R.string.txt_enter_valid_plate_number)
                )

            if (request.color == "0" || request.color.isNullOrEmpty())
                invalidInputs["vehicle_color"] = invalidInputsMsg

            if (request.signatureUri.isNull())
                invalidInputs["customer_signature"] = invalidInputsMsg

            // Clears plate digits and letters when the plate is not mandatory, even if other
            // fields are invalid, so the request is changed either way.
            if (!request.isVehiclePlateMandatory) {
                request.apply {
                    plateNumber = null
                    rightLetter = null
                    middleLetter = null
                    leftLetter = null
                }
            }

            // All collected messages are shown together, so the user sees every invalid field at
            // once rather than just the first.
            if (invalidInputs.isEmpty())
                onValidInputs(request)
            else
                for ((fieldKey, message) in invalidInputs)
                    showInvalidInputMsg(fieldKey, message)

        }
    }

}
