// Stand-in for Play services' fused location client: locations come from Android's LocationManager (GPS and
// network providers); registrations are process-wide, keyed by callback, as in Play services.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the fused provider, which blends its sources and honours the request's interval and
 * priority, this stub passes each GPS or network fix on alone as it arrives. The request's fastest
 * interval is the only rate hint it uses, and the priority is ignored. getLastLocation just takes
 * the newer of the two providers' last fixes by time.
 */
public class FusedLocationProviderClient {
    private static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
    private static final Map<LocationCallback, LocationListener> registrations = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of the GPS and network providers, or null if neither has one. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) continue;
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Updates reach the callback on the looper (the calling thread's if null), at most once per fastest interval. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null || callback == null) {
            throw new NullPointerException("request and callback must not be null");
        }
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Arrays.asList(location)));
            }
        };
        synchronized (registrations) {
            remove(callback);
            try {
                for (String provider : PROVIDERS) {
                    if (!locationManager.getAllProviders().contains(provider)) continue;
                    locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
                }
            } catch (SecurityException e) {
                locationManager.removeUpdates(listener);
                return Tasks.forException(e);
            }
            registrations.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null");
        synchronized (registrations) {
            remove(callback);
        }
        return Tasks.forResult(null);
    }

    private void remove(LocationCallback callback) {
        LocationListener old = registrations.remove(callback);
        if (old != null) locationManager.removeUpdates(old);
    }
}
