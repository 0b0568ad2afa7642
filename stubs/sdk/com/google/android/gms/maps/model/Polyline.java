// Stand-in for Google Maps' Polyline (play-services-maps): the code only declares a field of this type.
package com.google.android.gms.maps.model;

public final class Polyline {

    private Polyline() {
    }
}
