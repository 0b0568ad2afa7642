/*
 * Reacts to GoogleMap camera events for a MapFragment. A move start records in the view model
 * whether the move came from the user, and going idle stores the camera target, asks the view
 * model to update it and requests reverse geocoding only after a user move.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.aldania.client.drawer.mapfragment.MapFragment

class MapCameraListener(val fragment: MapFragment) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        val mapFragment = this.fragment
        when (reason) {
            // GoogleMap reports 1 for a gesture and 2 or 3 for animations, so only gestures mark
            // the user as moving; any other reason leaves the flag as it was.
            1 -> mapFragment.mapViewModel.isUserMoving.set(true)
            2, 3 -> mapFragment.mapViewModel.isUserMoving.set(false)
        }
    }

    override fun onCameraIdle() {
        val mapFragment = this.fragment
        val viewModel = mapFragment.mapViewModel
        val latLng = mapFragment.googleMap.cameraPosition.target
        viewModel.cameraTarget = latLng
        mapFragment.mapViewModel.updateCameraTarget()
        // Geocoding is requested only when the last move start was a gesture, not after an
        // animated camera move.
        if (mapFragment.mapViewModel.isUserMoving.get()) {
            mapFragment.mapViewModel.reverseGeocodeNeeded.set(true)
        }
    }
}
