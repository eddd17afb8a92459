/*
 * Sends analytics events to Adjust, with optional partner parameters, and reports app errors to
 * both Bugsnag and Crashlytics.
 */
package com.selrino.provider.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bugsnag.android.Bugsnag;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.selrino.provider.data.model.error.MorniError;

import java.util.HashMap;
import java.util.Map;

public class LogsUtil {


    public static void printDebugLog(String key, String message) {
    }

    public static void printErrorLog(String key, String message) {
    }


    /**
     * Tracks the event type with no parameters.
     */
    public static void logEvent(AdjustEventType adjustEventType) {
        Adjust.trackEvent(new AdjustEvent(adjustEventType.getType()));
    }


    /**
     * Builds one event of the given type and attaches the map entries as partner parameters before
     * tracking it; a null map tracks the bare event.
     */
    public static void logEvent(AdjustEventType adjustEventType, HashMap<String, String> values) {
        AdjustEvent adjustEvent = new AdjustEvent(adjustEventType.getType());
        if (values != null)
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // An entry is added only when both key and value are non-null; others are dropped
                // silently.
                if (entry != null)
                    if (entry.getKey() != null && entry.getValue() != null)
                        adjustEvent.addPartnerParameter(entry.getKey(), entry.getValue());

            }

        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Does nothing for a null error; the code filter below decides the rest.
     */
    public static void notifyCrashlytics(MorniError error) {
        if (error != null) {
            // Network, time-out and unauthorized errors are reported to neither Bugsnag nor
            // Crashlytics. The error is sent as JSON in the exception message so its fields appear
            // in the report.
            if (error.getCode() != ConstantsKt.ERROR_CODE_NETWORK && error.getCode() != ConstantsKt.ERROR_CODE_TIME_OUT && error.getCode() != ConstantsKt.ERROR_CODE_UNAUTHORIZED)
            {
                // Each service gets its own exception, each serialized separately with Gson.
                Bugsnag.notify(new RuntimeException(new Gson().toJson(error)));

                FirebaseCrashlytics.getInstance().recordException(new RuntimeException(new Gson().toJson(error)));
            }
        }
    }
}
