// Stand-in for the fused location provider's LocationRequest (play-services-location): how often fixes are wanted.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    final int priority;
    final long intervalMillis;
    final long minUpdateIntervalMillis;
    final long maxUpdateDelayMillis;
    final boolean waitForAccurateLocation;

    private LocationRequest(Builder builder) {
        this.priority = builder.priority;
        this.intervalMillis = builder.intervalMillis;
        this.minUpdateIntervalMillis =
                builder.minUpdateIntervalMillis < 0 ? builder.intervalMillis : builder.minUpdateIntervalMillis;
        this.maxUpdateDelayMillis = builder.maxUpdateDelayMillis;
        this.waitForAccurateLocation = builder.waitForAccurateLocation;
    }

    public static final class Builder {

        private final int priority;
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;
        private long maxUpdateDelayMillis;
        private boolean waitForAccurateLocation;

        public Builder(int priority, long intervalMillis) {
            if (intervalMillis < 0) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        /**
         * Kept in the request; Android's location providers have no such wait.
         */
        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        /**
         * Fixes closer together than this are dropped; the interval when not set.
         */
        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        /**
         * Kept in the request; fixes are delivered one by one, never batched.
         */
        public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
            this.maxUpdateDelayMillis = maxUpdateDelayMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
