/*
 * Declares the personal-info registration screen's MVP pair: the presenter loads cities and
 * nationalities and validates a PersonalInfo, then answers through the view's matching callbacks.
 */
package com.selrino.provider.ui.registration.personalinfo

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.user.registration.PersonalInfo

interface PersonalInfoContract {

    interface View : BaseView {
        fun onGetCites(cities: List<IdNameModel>?)
        fun onValidInfo(info: PersonalInfo)
        fun onGetNationalities(nationalities: List<IdNameModel>?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * A null countryId is passed on to the repository unchanged.
         */
        fun getCites(countryId: String?)
        fun validateInfo(info: PersonalInfo)
        fun getNationalities()
    }


}
