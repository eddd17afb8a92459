/*
 * Pairs a view and a presenter for vehicle verification: the presenter loads a request by ID and
 * records whether the vehicle passed, then answers through the matching View callbacks.
 */
package com.selrino.provider.vehicleverification

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface VehicleVerificationContract {

    interface View : BaseView {
        fun onVerifyUserVehicle(requestID : String?)
        fun onGetRequestById(request: Request?)
    }

    interface Presenter : BasePresenter<View> {
        fun getRequestById(requestId :String?)
        fun verifyUserVehicle(requestID: String?, isVehicleVerified : Boolean)
    }


}
