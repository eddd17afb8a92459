package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A full-solution destination; "name" is its stage key, "display_name" what the provider reads.
 */
@Parcelize
data class Destination(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("display_name")
    var displayName: String? = null,

    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,

    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null
) : Parcelable {
    fun getLocalizedName() = displayName ?: name
}
