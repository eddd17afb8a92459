// Stand-in for the Maps SDK's Marker: a map marker's position (no map draws it here).
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }
}
