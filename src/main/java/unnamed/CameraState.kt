package unnamed

import com.google.android.gms.maps.model.LatLng

/** Where the home map's camera rests: its target and zoom. */
data class CameraState(val target: LatLng, val zoom: Float)
