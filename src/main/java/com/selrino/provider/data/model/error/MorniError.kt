package com.selrino.provider.data.model.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An error body from the server, or an error the app makes itself (network, general, GPS...).
 * "elements" carries one entry per invalid field.
 */
data class MorniError(
    @Expose
    @SerializedName("code")
    var code: Int = 0,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("elements")
    var elements: List<Element?>? = null
) {
    data class Element(
        @Expose
        @SerializedName("field_name")
        var fieldName: String? = null,

        @Expose
        @SerializedName("message")
        var message: String? = null
    )
}
