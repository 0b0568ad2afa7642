/*
 * A navigation action to the address-change destination that packs trip coordinates, address, type
 * and request id into a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections as NavigationAction
import com.aldania.client.R

data class TripToAddressChange(
    val lat: String?,
    val lng: String?,
    val destLat: String?,
    val destLng: String?,
    val address: String,
    val type: String?,
    val reqId: String?
) : NavigationAction {

    override val actionId: Int get() = R.id.trip_to_address_change

    /**
     * A new Bundle is built on every read. Keys such as dest_lat and req_id must match the names
     * the destination reads, and null values are stored as null strings.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("lat", lat)
        putString("lng", lng)
        putString("dest_lat", destLat)
        putString("dest_lng", destLng)
        putString("address", address)
        putString("type", type)
        putString("req_id", reqId)
    }
}
