// Stand-in for the fused location client (play-services-location), backed by Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes come from the GPS, network and fused providers of LocationManager, whichever the device has.
 * Without the location permission the tasks fail with SecurityException.
 */
public final class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"
    };
    private static final Map<LocationCallback, Registration> REGISTRATIONS = new IdentityHashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known fix of the providers; the result is null when there is none.
     */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : providers()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null
                        && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Fixes and availability reach the callback on looper. Registering the same callback again replaces
     * its request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Registration registration = new Registration(callback, request.minUpdateIntervalMillis);
        try {
            for (String provider : providers()) {
                // The request's priority is not used in this stub: each provider the device has is
                // asked at the minimum update interval, unlike the Play services client, which
                // picks its sources by priority.
                manager.requestLocationUpdates(provider, request.minUpdateIntervalMillis, 0f, registration, looper);
            }
        } catch (SecurityException e) {
            manager.removeUpdates(registration);
            return Tasks.forException(e);
        }
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(callback, registration);
        }
        new Handler(looper).post(registration::reportAvailability);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (REGISTRATIONS) {
            registration = REGISTRATIONS.remove(callback);
        }
        if (registration != null) {
            registration.removed = true;
            manager.removeUpdates(registration);
        }
        return Tasks.forResult(null);
    }

    private List<String> providers() {
        List<String> all = manager.getAllProviders();
        List<String> result = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (all.contains(provider)) {
                result.add(provider);
            }
        }
        return result;
    }

    private final class Registration implements LocationListener {

        final LocationCallback callback;
        final long minUpdateIntervalMillis;
        volatile boolean removed;
        private long lastDelivered = -1;
        private Boolean lastAvailable;

        Registration(LocationCallback callback, long minUpdateIntervalMillis) {
            this.callback = callback;
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        }

        @Override
        public void onLocationChanged(Location location) {
            long now = SystemClock.elapsedRealtime();
            if (removed || (lastDelivered >= 0 && now - lastDelivered < minUpdateIntervalMillis)) {
                return;
            }
            lastDelivered = now;
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }

        @Override
        public void onProviderEnabled(String provider) {
            reportAvailability();
        }

        @Override
        public void onProviderDisabled(String provider) {
            reportAvailability();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * Tells the callback whether any provider is on, when that differs from what it was told last.
         */
        void reportAvailability() {
            if (removed) {
                return;
            }
            boolean available = false;
            for (String provider : providers()) {
                available |= manager.isProviderEnabled(provider);
            }
            if (lastAvailable == null || lastAvailable != available) {
                lastAvailable = available;
                callback.onLocationAvailability(new LocationAvailability(available));
            }
        }
    }
}
