package unnamed

import com.google.android.gms.maps.model.LatLng

/** Hears a forward geocode: the point found for an address, or why none was. */
interface LatLngCallback {
    fun onLatLng(latLng: LatLng)

    fun onError(message: String)
}
