// Stand-in for the Maps SDK's MapsInitializer: records the renderer (no map is rendered here) and tells the
// callback on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer {
        LEGACY, LATEST
    }

    private static Renderer renderer;

    private MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult.SUCCESS); the first call picks the renderer, LATEST unless LEGACY is asked. */
    public static synchronized int initialize(Context context, Renderer preferredRenderer, final OnMapsSdkInitializedCallback callback) {
        if (context == null) throw new NullPointerException("Context is null");
        if (renderer == null) renderer = preferredRenderer == Renderer.LEGACY ? Renderer.LEGACY : Renderer.LATEST;
        final Renderer inUse = renderer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapsSdkInitialized(inUse);
                }
            });
        }
        return 0;
    }
}
