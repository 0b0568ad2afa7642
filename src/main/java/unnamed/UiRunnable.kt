package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** Moves the map's camera to a point at a zoom; run on the main thread. Does nothing without a map. */
class UiRunnable(private val map: GoogleMap?, private val latLng: LatLng, private val zoom: Float) : Runnable {
    override fun run() {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}
