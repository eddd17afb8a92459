/*
 * Carries the provider's position, written to JSON as provider_lat and provider_lng and passed
 * between components as a Parcelable.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArrivalRequest(
    @SerializedName(value = "provider_lat")
    @Expose
    var latitude: Double? = null,

    @SerializedName(value = "provider_lng")
    @Expose
    var longitude: Double? = null
) : Parcelable
