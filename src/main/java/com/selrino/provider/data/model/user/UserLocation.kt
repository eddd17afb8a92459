/*
 * Holds an optional address and coordinates, mapped by Gson and Parcelable between Android
 * components.
 */
package com.selrino.provider.data.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Every field defaults to null, so any may be absent.
 */
@Parcelize
data class UserLocation(
    @Expose
    @SerializedName("address")
    var address: String? = null,

    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,

    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null
) : Parcelable
