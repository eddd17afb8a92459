/*
 * Parcelable parsed notification; messagePayload or requestPayload is set by AppDataParser
 * according to type, and every field starts null.
 */
package com.selrino.provider.data.model.notification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppNotification(
    var uid: String? = null,
    var title: String? = null,
    var message: String? = null,
    var type: String? = null,
    var messagePayload: MessagePayload? = null,
    var requestPayload: RequestPayload? = null
) : Parcelable
