// Stand-in for GeoFire's GeoQuery (geofire-android): the children of a path within a radius of a centre, followed as they move.
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DataChangeListener;
import unnamed.DataSnapshotInfo;
import unnamed.DatabaseErrorInfo;
import unnamed.DatabaseRef;

/**
 * Used on the main thread. While it has listeners the query watches the whole path; a child is in the
 * query while the haversine distance of its l: [lat, lng] from the centre is at most the radius (km).
 * Keys that come in, move inside, or leave (moved out or deleted) are reported. onGeoQueryReady follows
 * the first read and each centre or radius change, which is applied to the data already read.
 */
public final class GeoQuery {

    private static final double EARTH_RADIUS_KM = 6371.0088;

    private final DatabaseRef ref;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<GeoQueryEventListener> listeners = new ArrayList<>();
    private final DataChangeListener valueListener = new DataChangeListener() {
        @Override
        public void onDataChange(DataSnapshotInfo snapshot) {
            boolean first = all == null;
            all = locations(snapshot.getIndexedNode().getNode().getValue());
            update(first);
        }

        @Override
        public void onCancelled(DatabaseErrorInfo error) {
            attached = false;
            for (GeoQueryEventListener listener : new ArrayList<>(listeners)) {
                post(listener, () -> listener.onGeoQueryError(error));
            }
        }
    };

    private GeoLocation center;
    private double radius;
    private boolean attached;
    /** Every child with a valid location, null until the path was read. */
    private Map<String, GeoLocation> all;
    private Map<String, GeoLocation> inside = new LinkedHashMap<>();

    GeoQuery(DatabaseRef ref, GeoLocation center, double radius) {
        this.ref = ref;
        this.center = center;
        this.radius = radius;
    }

    /**
     * A listener added after the path was read gets the keys already inside, then onGeoQueryReady.
     */
    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        if (listeners.contains(listener)) {
            throw new IllegalArgumentException("Added the same listener twice to a GeoQuery!");
        }
        listeners.add(listener);
        if (!attached) {
            attached = true;
            ref.addValueEventListener(valueListener);
        } else if (all != null) {
            for (Map.Entry<String, GeoLocation> entry : new ArrayList<>(inside.entrySet())) {
                post(listener, () -> listener.onKeyEntered(entry.getKey(), entry.getValue()));
            }
            post(listener, listener::onGeoQueryReady);
        }
    }

    public void removeAllListeners() {
        listeners.clear();
        if (attached) {
            attached = false;
            ref.removeEventListener(valueListener);
        }
        all = null;
        inside = new LinkedHashMap<>();
    }

    public void setCenter(GeoLocation center) {
        this.center = center;
        update(true);
    }

    public void setRadius(double radius) {
        this.radius = radius;
        update(true);
    }

    private void update(boolean ready) {
        if (all == null) {
            return;
        }
        Map<String, GeoLocation> now = new LinkedHashMap<>();
        for (Map.Entry<String, GeoLocation> entry : all.entrySet()) {
            if (distanceKm(center, entry.getValue()) <= radius) {
                now.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, GeoLocation> before = inside;
        inside = now;
        for (GeoQueryEventListener listener : new ArrayList<>(listeners)) {
            for (Map.Entry<String, GeoLocation> entry : now.entrySet()) {
                GeoLocation old = before.get(entry.getKey());
                if (old == null) {
                    post(listener, () -> listener.onKeyEntered(entry.getKey(), entry.getValue()));
                } else if (!old.equals(entry.getValue())) {
                    post(listener, () -> listener.onKeyMoved(entry.getKey(), entry.getValue()));
                }
            }
            for (String key : before.keySet()) {
                if (!now.containsKey(key)) {
                    post(listener, () -> listener.onKeyExited(key));
                }
            }
            if (ready) {
                post(listener, listener::onGeoQueryReady);
            }
        }
    }

    private void post(GeoQueryEventListener listener, Runnable event) {
        main.post(() -> {
            if (listeners.contains(listener)) {
                event.run();
            }
        });
    }

    private static Map<String, GeoLocation> locations(Object tree) {
        Map<String, GeoLocation> result = new LinkedHashMap<>();
        if (!(tree instanceof Map)) {
            return result;
        }
        for (Map.Entry<?, ?> child : ((Map<?, ?>) tree).entrySet()) {
            if (!(child.getValue() instanceof Map)) {
                continue;
            }
            Object l = ((Map<?, ?>) child.getValue()).get("l");
            if (l instanceof List && ((List<?>) l).size() == 2
                    && ((List<?>) l).get(0) instanceof Number && ((List<?>) l).get(1) instanceof Number) {
                double latitude = ((Number) ((List<?>) l).get(0)).doubleValue();
                double longitude = ((Number) ((List<?>) l).get(1)).doubleValue();
                if (latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180) {
                    result.put(String.valueOf(child.getKey()), new GeoLocation(latitude, longitude));
                }
            }
        }
        return result;
    }

    private static double distanceKm(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
