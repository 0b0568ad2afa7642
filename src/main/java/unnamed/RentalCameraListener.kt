package unnamed

import com.google.android.gms.maps.GoogleMap
import com.aldania.client.drawer.rental.RentalFrag

class RentalCameraListener(val fragment: RentalFrag) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraIdle() {
        val rentalFrag = this.fragment
        val viewModel = rentalFrag.viewModel6
        val googleMap = rentalFrag.viewModel6.googleMap
        // A null map leaves the camera target null.
        viewModel.cameraTarget = googleMap?.cameraPosition?.target
        rentalFrag.viewModel6.updatePickupFromCamera()
        if (rentalFrag.viewModel6.isUserMoving) {
            rentalFrag.viewModel6.reverseGeocodeNeeded.set(true)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        val rentalFrag = this.fragment
        // Only a gesture (1) counts as a user move. Every other reason clears the flag.
        rentalFrag.viewModel6.isUserMoving = reason == 1
    }
}
