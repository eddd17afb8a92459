// Stand-in for the Maps SDK's Marker: a map marker's position, on its map until removed (no map draws it here).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private LatLng position;
    private final List<Marker> map;

    /** Adds the marker to map, the markers of the map it is drawn on. */
    public Marker(MarkerOptions options, List<Marker> map) {
        if (options.position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = options.position;
        this.map = map;
        map.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public void remove() {
        map.remove(this);
    }
}
