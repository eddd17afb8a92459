/*
 * Drives the personal-info registration form by fetching cities and nationalities from the
 * repository and checking a filled PersonalInfo field by field. Repository callbacks pass lists or
 * errors to the attached view through safe calls, so a view that has gone by the time they arrive
 * is simply skipped. Validation gathers every failing field into one map before reporting. The
 * view therefore gets either a single onValidInfo or one message per bad field, never both.
 */
package com.selrino.provider.ui.registration.personalinfo

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.user.registration.PersonalInfo
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.ValidationUtil
import com.selrino.provider.utils.extensions.isSABasedOnCountryId

class PersonalInfoPresenter(
    private val mRepository: DataRepository
) : BasePresenterImpl<PersonalInfoContract.View>(), PersonalInfoContract.Presenter {

    /**
     * The loading state is shown before the request, and on failure it is hidden before the error
     * reaches the view.
     */
    override fun getCites(countryId: String?) {
        view?.showLoading()
        mRepository.getCities(countryId, object : DataSource.GetCitiesCallback {
            override fun onGetCities(cities: List<IdNameModel>?) {
                view?.onGetCites(cities)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    override fun getNationalities() {
        mRepository.getNationalities(object : DataSource.GetNationalitiesCallback {
            override fun onGetNationalities(nationalities: List<IdNameModel>?) {
                view?.hideLoading()
                view?.onGetNationalities(nationalities)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    /**
     * Nothing happens when no view is attached, because the error texts come from the view's
     * context. Each failing check stores a message under its field key. For example, if all fields
     * are valid but city is "0", the map has one entry, so showInvalidInputMsg("city",
     * required-field text) is called and onValidInfo is not.
     */
    override fun validateInfo(info: PersonalInfo) {
        LogsUtil.printErrorLog("PersonalInfo", info.toString())
        view?.let {
            val errorsMap = HashMap<String, String>().also { map ->

                if (info.firstName.isNullOrEmpty())
                    map["first_name"] = it.getContext().getString(R.string.txt_enter_valid_name)

                if (info.lastName.isNullOrEmpty())
                    map["last_name"] = it.getContext().getString(R.string.txt_enter_valid_name)

                if (!ValidationUtil.isValidEmail(info.email))
                    map["email"] = it.getContext().getString(R.string.txt_enter_valid_email)


                if (!isValidNationalID(info.nationalId))
                    map["national_id"] = it.getContext().getString(R.string.txt_enter_valid_id)

                if (info.nationalIdExp.isNullOrEmpty())
                    map["national_id_exp"] = it.getContext().getString(R.string.txt_required_field)

                // The value "0" counts as no selection, the same as null or empty.
                if (info.city == "0" || info.city.isNullOrEmpty())
                    map["city"] = it.getContext().getString(R.string.txt_required_field)

                if (info.nationality == "0" || info.nationality.isNullOrEmpty())
                    map["nationality"] = it.getContext().getString(R.string.txt_required_field)

                if (info.dateOfBirth.isNullOrEmpty())
                    map["date_of_birth"] = it.getContext().getString(R.string.txt_required_field)

                if (info.drivingLicenseExp.isNullOrEmpty())
                    map["driving_license_exp"] = it.getContext().getString(R.string.txt_required_field)

                if (!ValidationUtil.isValidIban(info.ibanNumber))
                    map["iban_number"] = it.getContext().getString(R.string.txt_enter_valid_iban)

            }
            if (errorsMap.isEmpty()) it.onValidInfo(info)
            else {
                // HashMap iteration order is unspecified, so messages for several fields may reach
                // the view in any order.
                errorsMap.entries.forEach { entry ->
                    it.showInvalidInputMsg(entry.key, entry.value)
                }
            }
        }

    }

    /**
     * Uses isValidNationalIDSAPersonalInfo when isSABasedOnCountryId() is true, otherwise
     * isValidNationalIDUAE.
     */
    private fun isValidNationalID(nationalId: String?) =
        if (isSABasedOnCountryId())
            ValidationUtil.isValidNationalIDSAPersonalInfo(nationalId)
        else
            ValidationUtil.isValidNationalIDUAE(nationalId)

}
