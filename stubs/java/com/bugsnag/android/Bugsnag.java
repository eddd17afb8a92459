// Stand-in for Bugsnag: sends nothing. start takes the callbacks of a configuration loaded then, as the SDK does;
// notify runs them on a new Event and keeps the last reports in memory (getNotifiedEvents).
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Bugsnag {
    private static final String TAG = "Bugsnag";
    private static final int KEPT_EVENTS = 32;

    private static List<OnErrorCallback> callbacks;
    private static final LinkedList<Event> events = new LinkedList<>();

    private Bugsnag() {
    }

    /** Loads the configuration from the manifest; a second start keeps the first one, as the SDK does. */
    public static void start(Context context) {
        Configuration configuration = Configuration.load(context);
        synchronized (Bugsnag.class) {
            if (callbacks != null) {
                Log.w(TAG, "Multiple Bugsnag.start calls detected. Ignoring.");
                return;
            }
            callbacks = new ArrayList<>(configuration.onErrorCallbacks);
        }
    }

    public static void notify(Throwable exception) {
        List<OnErrorCallback> current;
        synchronized (Bugsnag.class) {
            current = callbacks;
        }
        if (current == null) {
            throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
        }
        if (exception == null) {
            Log.w(TAG, "Ignoring null exception");
            return;
        }
        Event event = new Event(exception);
        for (OnErrorCallback callback : current) {
            try {
                if (!callback.onError(event)) return;
            } catch (Throwable t) {
                Log.w(TAG, "OnErrorCallback threw an exception", t);
            }
        }
        Log.d(TAG, "Error report kept (not sent): " + exception);
        synchronized (events) {
            events.add(event);
            if (events.size() > KEPT_EVENTS) events.removeFirst();
        }
    }

    /** The reports notify kept, oldest first (at most the last 32). */
    public static List<Event> getNotifiedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
