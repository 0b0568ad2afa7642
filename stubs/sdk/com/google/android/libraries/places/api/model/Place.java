// Stand-in for the Places SDK's Place: the fields of a fetched place that were asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        LAT_LNG
    }

    private final LatLng latLng;

    /** Made by the stand-in client; latLng is null unless Field.LAT_LNG was asked for. */
    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * The same position as getLatLng().
     */
    public LatLng getLocation() {
        return latLng;
    }
}
