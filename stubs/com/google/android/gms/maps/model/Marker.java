// Stand-in for Maps' Marker (play-services-maps): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
