/*
 * Turns the first geocoder match into one address string by joining up to three of its address
 * lines with ", " in the shared Ref holder. It then hands that string to the callback as a
 * success, or reports a failure when the string is empty.
 */
package unnamed

import android.location.Address
import android.location.Geocoder
import kotlin.jvm.internal.Ref

class AddressGeocodeListener(
    private val addressRef: Ref.ObjectRef<String>,
    private val callback: ResultCallback2) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.size > 0) {
            if (addresses[0].getAddressLine(0) != null) {
                addressRef.element = addresses[0].getAddressLine(0)
            }
            if (addresses[0].getAddressLine(1) != null) {
                addressRef.element =
                    addressRef.element + ", " + addresses[0].getAddressLine(1)
            }
            if (addresses[0].getAddressLine(2) != null) {
                addressRef.element =
                    addressRef.element + ", " + addresses[0].getAddressLine(2)
            }
        }
        // An empty result list, or all-null lines, leaves the holder as it was, so failure is
        // reported only when the holder started out empty.
        if (addressRef.element.isNotEmpty()) {
            callback.onSuccess(addressRef.element)
        } else {
            callback.onFailure("Address empty")
        }
    }
}
