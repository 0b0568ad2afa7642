// Stand-in for LocationServices (play-services-location): gives the fused location client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }
}
