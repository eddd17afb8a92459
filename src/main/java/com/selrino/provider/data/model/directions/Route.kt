/*
 * Groups Leg objects under one entry of Direction.routes.
 */
package com.selrino.provider.data.model.directions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * The legs list is nullable, so callers must handle a missing "legs" array.
 */
@Parcelize
data class Route(
    @Expose
    @SerializedName("legs")
    var legs: List<Leg>? = null
) : Parcelable
