/*
 * Tops a nested directions model in which routes hold legs and legs hold steps.
 */
package com.selrino.provider.data.model.directions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * If the JSON has no "routes" key, this stays null.
 */
@Parcelize
data class Direction(
    @Expose
    @SerializedName("routes")
    var routes: List<Route>? = null
) : Parcelable
