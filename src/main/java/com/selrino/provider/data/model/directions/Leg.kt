/*
 * Sits between Route and Step in the directions tree, one level below Direction.
 */
package com.selrino.provider.data.model.directions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Gson fills steps from the JSON "steps" array, and it is null if that array is absent.
 */
@Parcelize
data class Leg(
    @Expose
    @SerializedName("steps")
    var steps: List<Step>? = null
) : Parcelable
