// Stand-in for Play services' activity recognition client: keeps the process-wide registrations of transition
// requests; without the ACTIVITY_RECOGNITION permission (API 29+) a request fails, as in Play services.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Play services, which delivers detected transitions to the PendingIntent, this stub only
 * records a request, so no transition broadcast ever follows it.
 */
public class ActivityRecognitionClient {
    private static final Map<PendingIntent, ActivityTransitionRequest> registrations = new HashMap<>();

    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        if (request == null || pendingIntent == null) {
            return Tasks.forException(new IllegalArgumentException("request and pendingIntent must not be null"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Activity recognition permission is missing."));
        }
        synchronized (registrations) {
            registrations.put(pendingIntent, request);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return Tasks.forException(new IllegalArgumentException("pendingIntent must not be null"));
        }
        synchronized (registrations) {
            registrations.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }
}
