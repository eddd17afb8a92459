/*
 * Pairs a vehicle-info view with its presenter so the form can load colors, makes and models and
 * have its data checked. Each presenter request answers through the view callback of the matching
 * name. validateInfo reaches onValidInfo only when every check passes.
 */
package com.selrino.provider.ui.registration.vehicleinfo

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.user.registration.VehicleInfo

interface VehicleInfoContract {

    interface View : BaseView {
        fun onGetColors(colors: List<IdNameModel>?)
        fun onGetVehicleMakes(makes: List<IdNameModel>?)
        fun onGetVehicleModels(models: List<IdNameModel>?)
        fun onValidInfo(info: VehicleInfo)
    }

    interface Presenter : BasePresenter<VehicleInfoContract.View> {
        fun getColors()
        fun getVehicleMakes()
        fun getVehicleModels(makeId: String?)
        fun validateInfo(info: VehicleInfo)
    }
}
