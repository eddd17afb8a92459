// Stand-in for the Maps SDK's Polyline: a line's points, on its map until removed (no map draws it here).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> map;

    /** Adds the line to map, the lines of the map it is drawn on. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        points = new ArrayList<>(options.points);
        this.map = map;
        map.add(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        map.remove(this);
    }
}
