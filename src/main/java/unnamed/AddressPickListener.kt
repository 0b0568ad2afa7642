package unnamed

import com.google.android.gms.maps.model.LatLng

/** Hears of an address picked on the map, with its position. */
interface AddressPickListener {
    fun onAddressPicked(latLng: LatLng, address: String)
}
