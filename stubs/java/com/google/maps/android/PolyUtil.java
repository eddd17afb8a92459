// Stand-in for android-maps-utils' PolyUtil: decodes an encoded polyline (the public polyline format).
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {
    private PolyUtil() {
    }

    /**
     * Each value is a signed delta from the previous point in 1e-5 degrees: shifted left one bit (inverted when
     * negative), cut into 5-bit chunks from the low end, each chunk sent as (chunk | 0x20 if more follow) + 63.
     */
    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int[] cursor = {0};
        long lat = 0;
        long lng = 0;
        while (cursor[0] < encodedPath.length()) {
            lat += nextValue(encodedPath, cursor);
            lng += nextValue(encodedPath, cursor);
            path.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return path;
    }

    private static long nextValue(String encoded, int[] cursor) {
        long value = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(cursor[0]++) - 63;
            value |= (long) (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        return (value & 1) != 0 ? ~(value >> 1) : value >> 1;
    }
}
