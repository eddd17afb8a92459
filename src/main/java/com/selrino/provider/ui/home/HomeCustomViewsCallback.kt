/*
 * Declares callbacks for acting on a Request at each step, from accepting or rejecting it through
 * arrival, drop-off and completion. It also covers drawing a path to a LatLng and handing a phone
 * number to the dialer, and every Request parameter is nullable.
 */
package com.selrino.provider.ui.home

import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.data.model.request.Request

interface HomeCustomViewsCallback {

    fun onAcceptRequest(request: Request?)

    fun onCancelRequest(request: Request?)

    fun onConfirmArrival(request: Request?)

    fun onGoingToDropOffLocation(additionalCost: Double?, request: Request?)

    fun onArriveToDestination(request: Request?)

    fun onPickAndDropServiceCompletion(request: Request?)

    fun onGetFinalRequiredPhotos(request: Request?)

    fun onDrawDestinationPath(destination: LatLng)

    fun onNeedMembershipAcceptRequest(request: Request?)

    fun onRejectRequest(request: Request?)

    fun onGoToDialer(phoneNumber: String?)

}
