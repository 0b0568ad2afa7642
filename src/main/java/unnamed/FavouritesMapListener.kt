/*
 * Listens to map camera events and task failures on the add-favourite screen. onCameraMoveStarted
 * records whether the user moved the map, and hides the address and disables save when they did.
 * onCameraIdle then acts only for user moves: it stores the camera target as the selected location
 * and starts a reverse geocode on it. Failures go to the crash reporter and are shown as a
 * try-again message.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites

class FavouritesMapListener(private val fragment: ProAddFavourites) :
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    OnFailureListener {

    override fun onCameraIdle() {
        if (fragment.getViewModel().cameraMovedByUser) {
            fragment.getViewModel().selectedLocation.set(fragment.getGoogleMap().cameraPosition.target)
            fragment.getViewModel().isCameraMoving.set(false)
            val viewModel = fragment.getViewModel()
            val source = fragment.getViewModel().selectedLocation
            // Reverse geocoding is skipped if no location was stored.
            if (source.value != null) {
                val addressHandler = AddressResultHandler(viewModel, 26)
                val callback = LocationAddressCallback(viewModel, source, addressHandler, 19)
                val navigatorFragment: Fragment = viewModel.getNavigator() as ProAddFavourites
                val context: Context?
                if (navigatorFragment.isAdded) {
                    context = navigatorFragment.requireContext()
                } else {
                    context = null
                }
                if (context != null) {
                    AppUtils.reverseGeocode(context, source.value!! as LatLng, callback)
                }
            }
        }
    }

    override fun onCameraMoveStarted(i: Int) {
        // Reason 1 is the gesture reason of OnCameraMoveStartedListener. Any other reason, such as
        // a programmatic move, clears the flag so the next idle leaves the selection alone.
        if (i == 1) {
            fragment.getViewModel().cameraMovedByUser = true
            fragment.getViewModel().isAddressVisible.set(false)
            fragment.getViewModel().isSaveEnabled.set(false)
        } else {
            fragment.getViewModel().cameraMovedByUser = false
        }
    }

    override fun onFailure(e: Exception) {
        CrashReporter.getInstance().recordException(e)
        AppUtils.showMessageDialog(
            fragment.activity,
            fragment.getViewModel().translationModel.txtPleaseTryAgain,
            fragment.getViewModel().translationModel
        )
    }
}
