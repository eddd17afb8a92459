/*
 * Defines the two sides of the vehicle transportation screen. The presenter loads inspections,
 * colors, makes and models, validates and submits the form, and reports each result back through a
 * matching View callback.
 */
package com.selrino.provider.ui.vehicle.transportation

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.vehicle.InspectionElement
import com.selrino.provider.data.model.vehicle.VehicleTransportationRequest

interface VehicleTransportationContract {

    interface View : BaseView {
        fun onGetInspectionList(inspectionsList: List<InspectionElement>?)
        fun onGetColors(colorsList: List<IdNameModel>?)
        fun onGetVehicleMakes(makesList: List<IdNameModel>?)
        fun onGetVehicleModels(modelsList: List<IdNameModel>?)
        /**
         * Called only when validation found no invalid field, with a request whose plate fields
         * may have been nulled.
         */
        fun onValidInputs(request: VehicleTransportationRequest)
        fun onSubmitTransportationAgreement()
    }

    interface Presenter : BasePresenter<View> {
        fun getInspectionList(requestId: String?)
        fun getColors()
        fun getVehicleMakes()
        fun getVehicleModels(makeId: String?)
        fun validateInputs(request: VehicleTransportationRequest)
        fun submitTransportationAgreement(requestId: String?, request: VehicleTransportationRequest)
    }
}
