// Stand-in for the Places SDK's RectangularBounds: the box that autocomplete results are biased to.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds {

    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }

    /** Read by the stand-in client, which asks the server for places near the centre. */
    public LatLng getSouthwest() {
        return southwest;
    }

    /** Read by the stand-in client, which asks the server for places near the centre. */
    public LatLng getNortheast() {
        return northeast;
    }
}
