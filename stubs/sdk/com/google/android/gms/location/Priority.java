// Stand-in for the fused location provider's Priority (play-services-location): how accurate fixes should be.
package com.google.android.gms.location;

public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
