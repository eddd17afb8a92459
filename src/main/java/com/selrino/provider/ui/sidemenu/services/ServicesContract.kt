/*
 * Pairs the services screen, which receives the list, with a presenter that fetches it on request.
 */
package com.selrino.provider.ui.sidemenu.services

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.user.Service

interface ServicesContract {
    interface View : BaseView {
        /**
         * Accepts null, since callers pass the saved user's services through as they are.
         */
        fun onGetServices(services: List<Service>?)
    }

    interface Presenter : BasePresenter<View> {
        fun getServicesList()

    }
}
