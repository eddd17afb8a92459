// Stand-in for OneSignal (SDK 4.x API): nothing is sent; the device gets a player id once initialised, and
// receiveNotification delivers a push to the handler the app's manifest names, as the SDK does on a push.
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {
    /** Manifest meta-data naming the app's OSRemoteNotificationReceivedHandler class. */
    static final String EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension";
    private static final String TAG = "OneSignal";

    private static Context appContext;
    private static String appId;
    private static String playerId;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static synchronized void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static synchronized void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    /** Null until both initWithContext and setAppId were called; then the same player id for this process. */
    public static synchronized OSDeviceState getDeviceState() {
        if (appContext == null || appId == null) return null;
        if (playerId == null) playerId = UUID.randomUUID().toString();
        return new OSDeviceState(playerId);
    }

    /**
     * Delivers a push as the SDK does when one arrives: builds the notification, hands it to the handler named by
     * the manifest meta-data com.onesignal.NotificationServiceExtension, and returns the notification that would
     * be displayed (null when the handler completed with null).
     */
    public static OSNotification receiveNotification(Context context, String body, JSONObject additionalData) {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(
                new OSNotification(body, additionalData != null ? additionalData : new JSONObject()));
        String handlerClass = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) handlerClass = metaData.getString(EXTENSION_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            log(LOG_LEVEL.ERROR, "Package not found: " + context.getPackageName(), e);
        }
        if (handlerClass != null) {
            try {
                OSRemoteNotificationReceivedHandler handler = (OSRemoteNotificationReceivedHandler)
                        Class.forName(handlerClass, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
                handler.remoteNotificationReceived(context, event);
            } catch (Throwable t) {
                log(LOG_LEVEL.ERROR, "Notification service extension " + handlerClass + " failed", t);
            }
        }
        OSNotification shown = event.toDisplay();
        log(LOG_LEVEL.DEBUG, shown == null ? "Notification not displayed" : "Notification to display: " + shown.getBody(), null);
        return shown;
    }

    private static void log(LOG_LEVEL level, String message, Throwable error) {
        LOG_LEVEL current;
        synchronized (OneSignal.class) {
            current = logCatLevel;
        }
        if (level.compareTo(current) > 0) return;
        if (level == LOG_LEVEL.ERROR) Log.e(TAG, message, error);
        else Log.d(TAG, message, error);
    }
}
