package unnamed

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng

/** Hands the first match of an asynchronous forward geocode (API 33+) to a LatLngCallback. */
class ForwardGeocodeListener(private val listener: LatLngCallback) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isNotEmpty()) {
            listener.onLatLng(LatLng(addresses[0].latitude, addresses[0].longitude))
        } else {
            listener.onError("No LatLng")
        }
    }

    override fun onError(errorMessage: String?) {
        listener.onError(errorMessage ?: "Message Not Known")
    }
}
