// Stand-in for Google Maps' GoogleMap (play-services-maps): keeps the camera, markers, style and listeners; no tiles are drawn.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Used on the main thread. Camera moves end with the idle listener, posted to the main looper;
 * animateCamera reaches its target when its duration has passed. Dragging the map view moves the camera
 * while scroll gestures are enabled.
 */
public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        /**
         * Only the gesture reason is public here. The library's listener also declares
         * REASON_API_ANIMATION and REASON_DEVELOPER_ANIMATION, but this stub keeps the latter only
         * as a private constant.
         */
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final int DEFAULT_ANIMATION_MS = 300;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double TILE_DP = 256.0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().zoom(MIN_ZOOM).build();
    private MapStyleOptions mapStyle;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private View view;

    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    private boolean dragging;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Returns true: the style is kept, not parsed.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> markers.remove(added[0]));
        markers.add(added[0]);
        return added[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, () -> polylines.remove(added[0]));
        polylines.add(added[0]);
        return added[0];
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        // Polylines stay on the map, whereas the library's clear also removes polylines and every
        // other overlay.
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition target = update.move.apply(this);
        cancelAnimation();
        moveStarted(REASON_DEVELOPER_ANIMATION);
        cameraPosition = target;
        main.post(this::idle);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /**
     * The camera reaches the target after durationMs; a later camera move or a drag before that cancels
     * the animation, and the callback then gets onCancel.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        CameraPosition target = update.move.apply(this);
        cancelAnimation();
        moveStarted(REASON_DEVELOPER_ANIMATION);
        Runnable animation = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) {
                    return;
                }
                pendingAnimation = null;
                pendingCallback = null;
                // The camera jumps to the target only now, so until then getCameraPosition returns
                // the start position. The library's animation moves the camera through
                // intermediate positions instead.
                cameraPosition = target;
                if (callback != null) {
                    callback.onFinish();
                }
                idle();
            }
        };
        pendingAnimation = animation;
        pendingCallback = callback;
        main.postDelayed(animation, durationMs);
    }

    /**
     * Shows the map in view (null when the view is gone): its size serves newLatLngBounds and drags on it
     * move the camera.
     */
    void attach(View view) {
        if (this.view != null) {
            this.view.setOnTouchListener(null);
        }
        this.view = view;
        if (view != null) {
            view.setOnTouchListener((v, event) -> onTouch(event));
        } else {
            cancelAnimation();
        }
    }

    CameraPosition fit(LatLngBounds bounds, int padding) {
        double west = x(bounds.southwest.longitude);
        double east = x(bounds.northeast.longitude);
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double spanX = east - west;
        double spanY = south - north;

        DisplayMetrics metrics = view != null ? view.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        // With no laid-out view this falls back to the display size. The library instead throws
        // IllegalStateException when newLatLngBounds with padding is applied before the map has
        // had layout.
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double widthDp = Math.max(1, width - 2 * padding) / metrics.density;
        double heightDp = Math.max(1, height - 2 * padding) / metrics.density;
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(widthDp / (TILE_DP * spanX)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(heightDp / (TILE_DP * spanY)));
        }
        LatLng centre = new LatLng(latitude((north + south) / 2), longitude((west + east) / 2));
        return new CameraPosition.Builder().target(centre)
                .zoom((float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom))).build();
    }

    private boolean onTouch(MotionEvent event) {
        // Only one-finger drags move the camera. Pinch zoom and rotation are not handled even
        // though UiSettings keeps flags for them, unlike the library.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!uiSettings.isScrollGesturesEnabled()) {
                    return true;
                }
                if (!dragging) {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) < slop) {
                        return true;
                    }
                    dragging = true;
                    cancelAnimation();
                    moveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                }
                pan(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    idle();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The map content follows the finger, so the camera target moves the other way.
     */
    private void pan(float dxPixels, float dyPixels) {
        double worldPixels = TILE_DP * view.getResources().getDisplayMetrics().density
                * Math.pow(2, cameraPosition.zoom);
        double newX = x(cameraPosition.target.longitude) - dxPixels / worldPixels;
        double newY = Math.max(0, Math.min(1, y(cameraPosition.target.latitude) - dyPixels / worldPixels));
        cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude(newY), longitude(newX))).zoom(cameraPosition.zoom).build();
    }

    private void cancelAnimation() {
        CancelableCallback callback = pendingCallback;
        if (pendingAnimation != null) {
            main.removeCallbacks(pendingAnimation);
        }
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void moveStarted(int reason) {
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
    }

    private void idle() {
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    /** Web Mercator x of a longitude, 0 to 1 west to east. */
    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator y of a latitude, 0 to 1 north to south. */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
