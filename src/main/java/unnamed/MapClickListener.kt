package unnamed

import com.google.android.gms.maps.model.LatLng

/** Hears a tap on the map at a point. */
interface MapClickListener {
    fun onMapClick(lng: LatLng?)
}
