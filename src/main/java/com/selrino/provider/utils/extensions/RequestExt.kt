/*
 * Predicates that classify a Request by its service flow string and its stage string; a null
 * service makes every flow check false.
 */
package com.selrino.provider.utils.extensions

import com.selrino.provider.data.model.request.Request

fun Request.hasRequiredPhotos() = !requiredPhotos.isNullOrEmpty()

fun Request.isBetweenCity() = service?.flow == "between_city"

fun Request.isInProgress() = stage.let { stage ->
    stage == "da_in_service" || stage == "coa_in_service" || stage == "vehicle_delivering" || stage == "going_to_yard"
}

fun Request.isFullSolution() = service?.flow == "full_solution"

fun Request.isMeterStarted() = !meterStartTime.isNullOrEmpty()

fun Request.isPickAndDrop() = service?.flow == "pick_and_drop"

fun Request.isRSA() = service?.flow == "rsa"

fun Request.isTow() = service?.flow == "towing"

fun Request.isTransportationAgreementRequired() = isTransportationAgreementRequired.isTrue()

/**
 * True only when a vehicle exists and the verification flag is null, so a flag of false gives
 * false.
 */
fun Request.isVehicleNotVerified() = vehicle.isNotNull() && isVehicleVerified.isNull()
