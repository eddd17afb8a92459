package com.selrino.provider.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancellationRequest {
    @Expose
    @SerializedName("key")
    var key: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
}
