/*
 * Holds the confirm-destination screen's arguments and rebuilds them from a navigation Bundle: a
 * missing key falls back to the constructor's default, while a string key that is present but null
 * is rejected.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConfirmDestinationFragmentArgs(
    val pickupLatitude: String = "0",
    val pickupLongitude: String = "0",
    val pickupAddress: String = "0",
    val isTripAddressChange: Boolean = false,
    val requestId: String = "a"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDestinationFragmentArgs {
            // The bundle is given this class's class loader before any value is read from it.
            bundle.classLoader = ConfirmDestinationFragmentArgs::class.java.classLoader
            // A missing key gives "0", while a present key with a null string throws
            // IllegalArgumentException; for example, a bundle holding pickup_latitude mapped to
            // null fails here.
            val pickupLat = if (bundle.containsKey("pickup_latitude"))
                bundle.getString("pickup_latitude")
                    ?: throw IllegalArgumentException("Argument \"pickup_latitude\" is marked as non-null but was passed a null value.")
            else "0"
            val pickupLng = if (bundle.containsKey("pickup_longitude"))
                bundle.getString("pickup_longitude")
                    ?: throw IllegalArgumentException("Argument \"pickup_longitude\" is marked as non-null but was passed a null value.")
            else "0"
            val pickupAddr = if (bundle.containsKey("pickup_address"))
                bundle.getString("pickup_address")
                    ?: throw IllegalArgumentException("Argument \"pickup_address\" is marked as non-null but was passed a null value.")
            else "0"
            // A boolean cannot be null, so a present key is read directly and a missing one gives
            // false.
            val isChange = if (bundle.containsKey("is_trip_address_change"))
                bundle.getBoolean("is_trip_address_change") else false
            // Follows the same rule as the other strings, except that a missing key gives "a",
            // which matches the constructor default.
            val reqId = if (bundle.containsKey("request_id"))
                bundle.getString("request_id")
                    ?: throw IllegalArgumentException("Argument \"request_id\" is marked as non-null but was passed a null value.")
            else "a"
            return ConfirmDestinationFragmentArgs(pickupLat, pickupLng, pickupAddr, isChange, reqId)
        }
    }
}
