/*
 * Carries one confirmation flag, sent under "vehicle_confirmed"; it has no default, so every
 * instance needs an explicit value.
 */
package com.selrino.provider.data.model.vehicle

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleVerificationRequest(
    @SerializedName(value = "vehicle_confirmed")
    var isVehicleVerified: Boolean,
) : Parcelable {
    override fun toString(): String {
        return "VehicleVerificationRequest(isVehicleVerified=$isVehicleVerified)"
    }
}
