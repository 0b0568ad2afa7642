// Stand-in for GeoFire (geofire-android): location queries over the children of one database path.
package com.firebase.geofire;

import unnamed.DatabaseRef;

public final class GeoFire {

    private final DatabaseRef ref;

    /**
     * Each child of ref holds its location as l: [latitude, longitude].
     */
    public GeoFire(DatabaseRef ref) {
        this.ref = ref;
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(ref, center, radius);
    }
}
