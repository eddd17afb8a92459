/*
 * Moves a map marker from where it is now to a target position over a set time, by reposting one
 * Runnable on a Handler about every 16 ms. Each run works out the elapsed fraction, eases it, and
 * asks the LatLngInterpolator for the in-between position.
 */
package com.selrino.provider.utils.map

import android.os.Handler
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

fun animateMarker(
    marker: Marker?,
    endPosition: LatLng?,
    duration: Float = 3500f,
    latLngInterpolator: LatLngInterpolator = LatLngInterpolator.LinearFixed()
) {
    if (marker == null) return

    // Read once, so every frame interpolates from the same origin and not from the marker's
    // current position.
    val startPosition = marker.position

    // The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
    // looper thread such as the main thread.
    val handler = Handler()
    val start = SystemClock.uptimeMillis()
    val interpolator = AccelerateDecelerateInterpolator()

    handler.post(object : Runnable {
        var elapsed: Long = 0
        var t = 0F
        var v = 0F

        override fun run() {
            elapsed = SystemClock.uptimeMillis() - start

            // For example, 1750 ms into the default 3500 ms gives t = 0.5, which the
            // accelerate-decelerate curve maps to v = 0.5; reposting stops once t reaches 1.
            t = elapsed / duration

            v = interpolator.getInterpolation(t)

            marker.setPosition(
                latLngInterpolator.interpolate(
                    v,
                    startPosition,
                    endPosition
                )
            )
            if (t < 1) {
                // Post again 16ms later.
                handler.postDelayed(this, 16)
            }
        }
    })
}
