/*
 * Fills the lists for a vehicle form and checks the VehicleInfo the user entered before passing it
 * on. Colors come straight from a bundled raw resource. Makes and models are fetched through the
 * repository, and each callback hides the loader and then delivers either the list or the error. A
 * callback does nothing if the view has gone by the time it runs. validateInfo collects a map from
 * field key to message, with the plate and owner-id rules switching between SA and UAE on
 * isSABasedOnCountryId. An empty map sends the info to onValidInfo, and otherwise each entry goes
 * to showInvalidInputMsg.
 */
package com.selrino.provider.ui.registration.vehicleinfo

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.user.registration.VehicleInfo
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.ValidationUtil
import com.selrino.provider.utils.extensions.isSABasedOnCountryId
import com.selrino.provider.utils.extensions.readFile
import com.selrino.provider.utils.toListOfObject

class VehicleInfoPresenter(private val mRepository: DataRepository) : BasePresenterImpl<VehicleInfoContract.View>(), VehicleInfoContract.Presenter {

    /**
     * Reads and parses the raw file on the calling thread without a loader, and does neither when
     * no view is attached.
     */
    override fun getColors() {
        view?.let {
            it.onGetColors(it.getContext().readFile(R.raw.colors).toListOfObject(IdNameModel::class.java))
        }
    }

    override fun getVehicleMakes() {
        view?.showLoading()
        mRepository.getVehicleMakes(object : DataSource.GetVehicleMakesCallback {
            override fun onGetVehicleMakes(makes: List<IdNameModel>?) {
                view?.let {
                    it.hideLoading()
                    it.onGetVehicleMakes(makes)
                }
            }

            override fun onFailure(error: MorniError) {
                view?.let {
                    it.hideLoading()
                    it.showError(error)
                }
            }
        })
    }

    /**
     * A makeId of "0" means no make is chosen, so the view gets null models and no request is
     * made; hideLoading clears any loader left from an earlier call.
     */
    override fun getVehicleModels(makeId: String?) {
        if (makeId == "0") {
            view?.let {
                it.hideLoading()
                it.onGetVehicleModels(null)
            }

            return
        }

        view?.showLoading()
        mRepository.getVehicleModels(makeId, object : DataSource.GetVehicleModelsCallback {
            override fun onGetVehicleModels(models: List<IdNameModel>?) {
                view?.let {
                    it.hideLoading()
                    it.onGetVehicleModels(models)
                }
            }

            override fun onFailure(error: MorniError) {
                view?.let {
                    it.hideLoading()
                    it.showError(error)
                }
            }
        })
    }

    override fun validateInfo(info: VehicleInfo) {
        LogsUtil.printErrorLog("VehicleInfo", info.toString())
        view?.let {
            // The keys are the field names handed to showInvalidInputMsg, and each check writes a
            // different key, so no message overwrites another.
            val invalidFields = HashMap<String, String>()

            // Make validation
            if (info.make.isNullOrEmpty() || info.make == "0") {
                invalidFields["make"] = it.getContext().getString(R.string.txt_required_field)
            }

            // Model validation
            if (info.model.isNullOrEmpty() || info.model == "0") {
                invalidFields["model"] = it.getContext().getString(R.string.txt_required_field)
            }

            // Plate number validation
            invalidPlateNumberMessage(info, invalidFields, it.getContext().getString(R.string.txt_enter_valid_plate_number))

            // Year validation
            if (info.year == it.getContext().getString(R.string.txt_year_hint)) {
                invalidFields["year"] = it.getContext().getString(R.string.txt_required_field)
            }

            // Color validation
            if (info.color.isNullOrEmpty() || info.color == "0") {
                invalidFields["color"] = it.getContext().getString(R.string.txt_required_field)
            }

            // Registration expire validation
            if (info.registrationExp.isNullOrEmpty()) {
                invalidFields["registration_exp"] = it.getContext().getString(R.string.txt_required_field)
            }

            // Owner name validation
            if (info.ownerName.isNullOrEmpty()) {
                invalidFields["owner_name"] = it.getContext().getString(R.string.txt_enter_valid_name)
            }

            // Owner id/iqama validation
            if (!isValidNationalID(info.ownerId)) {
                invalidFields["owner_id"] = it.getContext().getString(R.string.txt_enter_valid_id)
            }

            // Every invalid field is reported at once rather than stopping at the first one;
            // inside forEach, it is a map entry, which is why the view is reached again through
            // view?.
            when (invalidFields.isEmpty()) {
                true -> it.onValidInfo(info)
                else -> {
                    invalidFields.forEach {
                        view?.showInvalidInputMsg(it.key, it.value)
                    }
                }
            }
        }
    }

    /**
     * Chooses the SA or UAE ID rule by country; a null id is passed to ValidationUtil as it is.
     */
    private fun isValidNationalID(nationalId: String?): Boolean {
        return when {
            isSABasedOnCountryId() -> ValidationUtil.isValidNationalIDSA(nationalId)
            else -> ValidationUtil.isValidNationalIDUAE(nationalId)
        }
    }

    private fun invalidPlateNumberMessage(info: VehicleInfo, invalidFields: HashMap<String, String>, message: String) {
        when {
            isSABasedOnCountryId() -> invalidSAPlateNumberMessage(info, invalidFields, message)
            else -> invalidUAEPlateNumberMessage(info, invalidFields, message)
        }
    }

    /**
     * An SA plate needs a valid number and at least one letter other than 0. For example, a valid
     * number with letters 0, 0, 0 fails, and 0, 5, 0 passes; a null letter also differs from 0 and
     * so counts as set.
     */
    private fun invalidSAPlateNumberMessage(info: VehicleInfo, invalidFields: HashMap<String, String>, message: String) {
        if (!(ValidationUtil.isValidPlateNumber(info.plateNumber) && (info.rightLetter != 0 || info.middleLetter != 0 || info.leftLetter != 0))) {
            invalidFields["plate_number"] = message
        }
    }

    /**
     * A valid UAE plate mutates the info, clearing all three letters before onValidInfo receives
     * it; an invalid plate leaves the letters as they were.
     */
    private fun invalidUAEPlateNumberMessage(info: VehicleInfo, invalidFields: HashMap<String, String>, message: String) {
        if (!ValidationUtil.isValidUAEPlateNumber(info.plateNumber)) {
            invalidFields["plate_number"] = message
        } else {
            // UAE does not have letters related to plate number, so it sets with null
            info.leftLetter = null
            info.middleLetter = null
            info.rightLetter = null
        }
    }
}
