/*
 * Message details Gson reads from a notification payload; the JSON title key fills message, and
 * both fields default to null.
 */
package com.selrino.provider.data.model.notification

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagePayload(
    @Expose
    @SerializedName("id")
    val id: Long? = null,

    @Expose
    @SerializedName("title")
    val message: String? = null
) : Parcelable
