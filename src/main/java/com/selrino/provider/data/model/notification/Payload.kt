/*
 * Holds a notification as Gson reads it from JSON, with renamed keys mapped onto Kotlin fields.
 */
package com.selrino.provider.data.model.notification

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The payload key stays an untyped JsonElement, so its shape is left to whoever reads content.
 */
data class Payload(
    @SerializedName(value = "nuid")
    @Expose
    var uid: String? = null,

    @SerializedName(value = "notification_type")
    @Expose
    var type: String? = null,

    @SerializedName(value = "alert")
    @Expose
    var alert: String? = null,

    @SerializedName(value = "payload")
    @Expose
    var content: JsonElement? = null
)
