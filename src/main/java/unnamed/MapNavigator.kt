package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * A map screen that a recent place row fills: a tap on the row's icon sets its drop fields and
 * calls onDropSelected; a tap on the title books from the current location to that drop.
 */
interface MapNavigator {
    fun getViewModel(): DropModel

    fun onDropSelected()

    /** The map screen's state that a recent place reads and writes. */
    interface DropModel {
        /** The current location; a longitude of 0 means none is known yet. */
        val location: LatLng

        /** The address of the current location. */
        val address: ObservableString

        var pickupAddressDrop: String
        var dropLatText: String
        var dropLngText: String
    }
}
