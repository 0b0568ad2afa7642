/*
 * Starts a booking to a saved favourite from the map screen. startBookingFromFavourite proceeds
 * only when the adapter's host is a FavouriteClickTarget (then cast to MapFragment), a pickup
 * position with a non-zero longitude is set, and the pickup address is non-empty. It then builds
 * BookingDetails from the pickup and the favourite, and navigates to the booking details while the
 * current destination is Map. navigator must be set before the call.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.FavPlace
import com.aldania.client.connection.responseModels.BookingDetails
import com.aldania.client.drawer.mapfragment.MapFragment

class FavouriteBookingHandler {

    @JvmField
    var pickupModel: ObservableString? = null
    @JvmField
    var dropModel: ObservableString? = null
    @JvmField
    var stopModel: ValueField<Boolean>? = null
    @JvmField
    var favourite: FavPlace.Favourite? = null
    @JvmField
    var navigator: FavPlaceAdapter? = null

    fun startBookingFromFavourite() {
        val adapter = navigator!!
        val fav = favourite
        val host: BaseFragment<*, *>? = adapter.navigator
        if (host is FavouriteClickTarget) {
            val fragment = host as MapFragment
            // The favourite is stored on the view model before the pickup checks, so it stays
            // selected even when no booking starts.
            fragment.getMapViewModel().selectedFavourite = fav
            if (fragment.getMapViewModel().pickupLatLng != null) {
                val pickup: LatLng? = fragment.getMapViewModel().pickupLatLng
                if (pickup?.longitude != 0.0 && fragment.getMapViewModel().pickupAddress.get() != null) {
                    val address = fragment.getMapViewModel().pickupAddress.get() as String?
                    val hasAddress: Boolean? = if (address != null) address.length > 0 else null
                    if (hasAddress!!) {
                        // BookingDetails is created through its CREATOR from a fresh Parcel, which
                        // is recycled once the fields are set.
                        val parcel = Parcel.obtain()
                        val bookingDetails =
                            BookingDetails.CREATOR.createFromParcel(parcel)
                        bookingDetails.pickupLat = fragment.getMapViewModel().pickupLatLng!!.latitude
                        bookingDetails.pickupLng = fragment.getMapViewModel().pickupLatLng!!.longitude
                        bookingDetails.pickupAddress = fragment.getMapViewModel().pickupAddress.get() as String?
                        bookingDetails.isStopAdded = false
                        val latitude = fav!!.latitude
                        bookingDetails.dropLat = latitude?.toDoubleOrNull()
                        val longitude = fav.longitude
                        bookingDetails.dropLng = longitude?.toDoubleOrNull()
                        bookingDetails.dropAddress = fav.address
                        parcel.recycle()
                        if (NavHostFragment.findNavController(fragment).currentDestination?.label == "Map") {
                            // The bundle carries the details under bookingDetails and id set to
                            // MapFragment.
                            val bundle = Bundle()
                            bundle.putParcelable("bookingDetails", bookingDetails)
                            bundle.putString("id", "MapFragment")
                            NavHostFragment.findNavController(fragment)
                                .navigate(R.id.map_to_booking_details, bundle, null)
                        }
                    }
                }
            }
        }
    }
}
