/*
 * Holds a request number and a message read from JSON by Gson, and can be passed between Android
 * components.
 */
package com.selrino.provider.data.model.deleteAccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Both values are read-only and stay null when the JSON omits them.
 */
@Parcelize
data class DeleteAccountResponse(
    @Expose
    @SerializedName("request_number")
    val requestNumber: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null
) : Parcelable
