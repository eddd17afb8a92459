/*
 * Declares the registrable-services MVP pair: the presenter loads services and checks which are
 * selected, calling onValidSelection with their ids.
 */
package com.selrino.provider.ui.registration.registrableservices

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.user.registration.RegistrableService

interface RegistrableServicesContract {

    interface View : BaseView {
        fun onGetRegistrableServices(services: List<RegistrableService>?)
        fun onValidSelection(servicesIds: List<Int>)
    }

    interface Presenter : BasePresenter<View> {
        fun getRegistrableServices()
        /**
         * Reads each service's isSelected flag as set by the screen.
         */
        fun checkServicesSelection(services: List<RegistrableService>)
    }

}
