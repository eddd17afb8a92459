package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customer(
    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String? = null
) : Parcelable
