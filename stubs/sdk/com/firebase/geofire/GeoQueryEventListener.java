// Stand-in for GeoFire's GeoQueryEventListener (geofire-android), with the code's name for the database error.
package com.firebase.geofire;

import unnamed.DatabaseErrorInfo;

public interface GeoQueryEventListener {

    void onKeyEntered(String key, GeoLocation location);

    void onKeyExited(String key);

    void onKeyMoved(String key, GeoLocation location);

    void onGeoQueryReady();

    void onGeoQueryError(DatabaseErrorInfo error);
}
