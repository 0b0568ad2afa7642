package unnamed

import android.app.Activity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

object MapCameraUtils {
    /** Moves the camera of [map] to [latLng] at [zoom]; nothing happens without a map or activity. */
    @JvmStatic
    fun moveCamera(map: GoogleMap?, latLng: LatLng, zoom: Float, activity: Activity?) {
        if (map == null || activity == null) return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}
