/*
 * Receipt request body with the last location, performed addons and additional cost, for Gson and
 * Parcelable transfer.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrino.provider.data.model.user.UserLocation

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptGenerationRequest(

    @Expose
    @SerializedName("last_location_point")
    var lastLocation: UserLocation? = null,

    @Expose
    @SerializedName("performed_services")
    var performedAddons: List<PerformedAddon>? = null,

    @Expose
    @SerializedName("additional_cost")
    var additionalCost: Double? = null,

    var additionalCostUriPath: String? = null

): Parcelable
