/*
 * Reacts to GoogleMap camera events for a rental fragment. A move start records whether a gesture
 * started it, and going idle saves the camera target as the pickup location, reverse-geocodes it
 * and flags further geocoding only after a gesture.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.aldania.client.drawer.rental.RentalFrag

class RentalCameraListener(val fragment: RentalFrag) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraIdle() {
        val rentalFrag = this.fragment
        val viewModel = rentalFrag.getRentalViewModel()
        val googleMap = rentalFrag.getRentalViewModel().map
        // When the view model holds no map, pickupLatLng becomes null.
        viewModel.pickupLatLng = googleMap?.cameraPosition?.target
        rentalFrag.getRentalViewModel().reverseGeocodePickup()
        if (rentalFrag.getRentalViewModel().isMoving) {
            rentalFrag.getRentalViewModel().reverseGeocodeNeeded.set(true)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        val rentalFrag = this.fragment
        // Reason 1 is a gesture in GoogleMap, so animated moves reset isMoving to false.
        rentalFrag.getRentalViewModel().isMoving = reason == 1
    }
}
