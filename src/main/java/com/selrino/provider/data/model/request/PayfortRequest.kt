package com.selrino.provider.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayfortRequest(
    @Expose
    @SerializedName("amount")
    var amount: Double,

    @Expose
    @SerializedName("device_uuid")
    var deviceUUID: String
)
