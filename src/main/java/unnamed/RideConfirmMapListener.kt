/*
 * Drives the address picker on the ride-confirm map from camera events and geocoding failures. A
 * gesture start raises the fragment's isUserMoving flag. Once the camera settles, the map centre
 * becomes the source, and the address is reverse-geocoded into the view model's addressText,
 * unless skipIdle asks to ignore this one idle. A failure is reported to the crash reporter and
 * shown as a please-try-again dialog.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress

class RideConfirmMapListener(val changeAddress: RideConfirmChangeAddress) :
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener, OnFailureListener {
    
    override fun onFailure(exception: Exception) {
        CrashReporter.getInstance().recordException(exception)
        // Clears hasError before showing the message dialog.
        changeAddress.viewModel.hasError.set(false)
        // A null activity is passed when the fragment is detached.
        AppUtils.showMessageDialog(if (changeAddress.isAdded) changeAddress.requireActivity() else null,
          changeAddress.viewModel.translationModel.txtPleaseTryAgain, changeAddress.viewModel.translationModel);
    }
    
    override fun onCameraIdle() {
        // Idle events from programmatic camera moves are ignored until a gesture has set this
        // flag. This class never clears the flag.
        if (changeAddress.isUserMoving.get()) {
            changeAddress.viewModel.isLoading.set(false)
            // Requires a non-null map, or the !! throws.
            changeAddress.viewModel.source.set(changeAddress.map!!.cameraPosition.target)
            // skipIdle suppresses exactly one lookup: it is reset below so the next idle geocodes
            // again.
            if (!changeAddress.viewModel.skipIdle.get()) {
                val viewModel = changeAddress.viewModel
                val target = changeAddress.viewModel.addressText
                val source = changeAddress.viewModel.source
                
                if (source.get() != null) {
                    val retry = RetryLambda(14, target, viewModel)
                    val listener = AddressListener(target, viewModel, source, retry, 22)
                    val fragment: Fragment = viewModel.getNavigator() as RideConfirmChangeAddress
                    val context: Context? = if (fragment.isAdded) fragment.requireContext() else null
                    // Skips geocoding when the fragment is detached, since no context is
                    // available.
                    if (context != null) {
                        AppUtils.reverseGeocode(context, source.get() as LatLng, listener)
                    }
                }
            } else {
                changeAddress.viewModel.skipIdle.set(false)
            }
            
        }
    }
    
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            changeAddress.viewModel.isLoading.set(false)
            changeAddress.isUserMoving.set(true)
        }
    }
}
