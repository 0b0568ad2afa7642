package unnamed

import com.google.android.gms.maps.model.LatLng

/** Who receives the address edit dialog's result: the address confirmed, or none (closed). */
interface AddressEditSharedState {
    fun setAddress(latLng: LatLng, address: String)

    fun close()
}
