// Stand-in for Google Maps' Marker (play-services-maps): a marker that a GoogleMap keeps until it is removed.
package com.google.android.gms.maps.model;

public final class Marker {

    private final Runnable onRemove;
    private final String title;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private LatLng position;
    private float rotation;

    /**
     * Made by GoogleMap.addMarker; onRemove takes the marker off that map.
     */
    public Marker(MarkerOptions options, Runnable onRemove) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position is set in the MarkerOptions");
        }
        this.onRemove = onRemove;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.rotation = options.rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null");
        }
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        onRemove.run();
    }
}
