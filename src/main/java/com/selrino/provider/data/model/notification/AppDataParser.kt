/*
 * Turns a OneSignal notification into an AppNotification in two steps:
 * getPayloadOfOneSignalNotification copies fields from the notification's additional data into a
 * Payload, then parsePayload maps the content to a model chosen by type.
 */
package com.selrino.provider.data.model.notification

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.utils.NEW_MESSAGE
import com.onesignal.OSNotification

import kotlin.jvm.JvmStatic

object AppDataParser {

    @JvmStatic
    fun getPayloadOfOneSignalNotification(osNotification: OSNotification): Payload {
        val data = osNotification.additionalData
        val payload = Payload()
        payload.uid = data.optString("nuid")
        payload.type = data.optString("notification_type")
        // The payload field arrives as a JSON string, so it is parsed into a JSON tree that Gson
        // maps later in parsePayload.
        payload.content = JsonParser.parseString(data.optString("payload"))
        payload.alert = osNotification.body
        return payload
    }

    @JvmStatic
    fun parsePayload(payload: Payload): AppNotification {
        val appNotification = AppNotification()
        // Only the NEW_MESSAGE type fills messagePayload; any other type, including an empty one,
        // fills requestPayload.
        if (payload.type == NEW_MESSAGE) {
            appNotification.messagePayload =
                Gson().fromJson(payload.content, MessagePayload::class.java)
        } else
            appNotification.requestPayload =
                Gson().fromJson(payload.content, RequestPayload::class.java)

        appNotification.uid = payload.uid
        appNotification.type = payload.type
        appNotification.message = payload.alert
        appNotification.title = MorniProviderApp.context.getString(R.string.app_name)
        return appNotification
    }
}
