package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PerformedAddon(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("quantity")
    var quantity: Int = 0
) : Parcelable
