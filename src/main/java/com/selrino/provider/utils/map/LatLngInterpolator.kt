package com.selrino.provider.utils.map

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.sign

interface LatLngInterpolator {

    /**
     * The point at fraction (0 = a, 1 = b) of the way from a to b; a null b keeps a.
     */
    fun interpolate(fraction: Float, a: LatLng, b: LatLng?): LatLng

    /**
     * Straight line in latitude/longitude that crosses the 180th meridian when that way is
     * shorter.
     */
    class LinearFixed : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng?): LatLng {
            b ?: return a
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude
            if (abs(lngDelta) > 180) lngDelta -= sign(lngDelta) * 360
            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }
}
