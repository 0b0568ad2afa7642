// Stand-in for Google Maps' Polyline (play-services-maps): a line that a GoogleMap keeps until it is removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final Runnable onRemove;
    private final List<LatLng> points;

    /**
     * Made by GoogleMap.addPolyline; onRemove takes the line off that map.
     */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        onRemove.run();
    }
}
