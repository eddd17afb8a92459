package com.selrino.provider.data.model.directions

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Step(
    @Expose
    @SerializedName("polyline")
    var polyline: Polyline? = null
) : Parcelable
