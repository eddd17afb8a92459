// Stand-in for Adjust (attribution SDK): sends nothing; it keeps its configuration and paused state and logs
// tracked events at the configured log level.
package com.adjust.sdk;

import android.util.Log;

/**
 * Unlike the SDK, which queues tracked events and sends them, this stub keeps no event and paused
 * only changes the log text.
 */
public final class Adjust {
    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static boolean paused = true;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null) {
            Log.e(TAG, "AdjustConfig missing");
            return;
        }
        config = adjustConfig;
        log(Log.INFO, "Started in " + adjustConfig.environment + " environment");
    }

    public static synchronized void onResume() {
        paused = false;
    }

    public static synchronized void onPause() {
        paused = true;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "Adjust not initialized correctly");
            return;
        }
        log(Log.INFO, "Event " + event.eventToken + " " + event.partnerParameters + (paused ? " (app paused)" : "") + " not sent");
    }

    private static void log(int priority, String message) {
        if (priority >= config.getLogLevel().androidLogLevel) Log.println(priority, TAG, message);
    }
}
