// Stand-in for Google Maps' PolylineOptions (play-services-maps): the code only declares a field of this type.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    private PolylineOptions() {
    }
}
