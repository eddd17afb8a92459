package com.selrino.provider.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmergencyRequest(
    @Expose
    @SerializedName("emergency_id")
    var emergencyId: String? = null
)
