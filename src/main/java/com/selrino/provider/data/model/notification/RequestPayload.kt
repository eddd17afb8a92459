/*
 * Carries a record id and a notification id, which Gson maps to JSON and Android passes between
 * components as a Parcelable.
 */
package com.selrino.provider.data.model.notification

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestPayload(
    @SerializedName(value = "id")
    @Expose
    var id: String? = null,

    @SerializedName(value = "notification_id")
    @Expose
    var notificationId: String? = null
) : Parcelable
