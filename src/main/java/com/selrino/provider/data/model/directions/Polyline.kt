/*
 * Wraps the JSON "points" string as a Parcelable value.
 */
package com.selrino.provider.data.model.directions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * The Kotlin property is singular (point), while the JSON key is plural (points).
 */
@Parcelize
data class Polyline(
    @Expose
    @SerializedName("points")
    var point: String? = null
) : Parcelable
