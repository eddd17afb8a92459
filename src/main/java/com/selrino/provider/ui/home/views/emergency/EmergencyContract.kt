/*
 * Defines the calls between the emergency bottom sheet and its presenter: the presenter loads
 * reasons and submits a choice, and answers through onGetEmergencies or
 * onGetSubmitEmergencyResponse.
 */
package com.selrino.provider.ui.home.views.emergency

import com.selrino.provider.base.contract.BaseFragmentPresenter
import com.selrino.provider.base.contract.BaseFragmentView
import com.selrino.provider.data.model.emergency.EmergencyModel

interface EmergencyContract {
    interface View : BaseFragmentView {
        override fun showLoading() {
            super.showLoading()
        }
        fun onGetEmergencies(emergencies: List<EmergencyModel>?)
        fun onGetSubmitEmergencyResponse()
    }

    interface Presenter : BaseFragmentPresenter<View> {
        fun loadEmergencies()
        fun submitEmergencyRequest(requestId: String?, emergencyId: String?)
    }
}
