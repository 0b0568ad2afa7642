package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the change-destination screen, as TripToAddressChange puts them: the place to
 * change (lat, lng, address), which end it is (type), the trip (req_id) and the other end of the
 * ride (dest_lat, dest_lng).
 */
data class TripAddressChangeArgs(
    val lat: String,
    val lng: String,
    val address: String,
    val type: String,
    val tripId: String,
    val pickupLat: String,
    val pickupLng: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripAddressChangeArgs = TripAddressChangeArgs(
            bundle.getString("lat") ?: "",
            bundle.getString("lng") ?: "",
            bundle.getString("address") ?: "",
            bundle.getString("type") ?: "",
            bundle.getString("req_id") ?: "",
            bundle.getString("dest_lat") ?: "",
            bundle.getString("dest_lng") ?: ""
        )
    }
}
