package com.selrino.provider.data.model.emergency

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmergencyModel(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null
)
