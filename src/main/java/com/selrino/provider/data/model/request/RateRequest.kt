package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateRequest(
    @Expose
    @SerializedName("rating_value")
    var ratingValue: Int = 0,

    @Expose
    @SerializedName("notes")
    var notes: String? = null
) : Parcelable
