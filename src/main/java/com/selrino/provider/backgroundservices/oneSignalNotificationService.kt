/*
 * Intercepts OneSignal notifications on arrival, extracting and parsing their payload and handing
 * the result to ProcessingController for app-side handling.
 */
package com.selrino.provider.backgroundservices

import android.content.Context
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.data.model.notification.AppDataParser
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class oneSignalNotificationService:OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(
        context: Context,
        event: OSNotificationReceivedEvent
    ) {
        val notification = event.notification
        ProcessingController.processNotification(AppDataParser.parsePayload(AppDataParser.getPayloadOfOneSignalNotification(notification)))
        // Completing with null tells OneSignal not to display the notification itself.
        event.complete(null)
    }
}
