package unnamed

import com.google.android.gms.maps.GoogleMap
import com.aldania.client.dialogs.addressEdit.AddressEditDialog

/**
 * The address edit dialog's map: a move the user starts marks the dialog's loadingState, and the
 * idle that follows takes the map's centre as the address point and names it (reverse geocoding).
 */
class AddressEditCameraListener(private val dialog: AddressEditDialog) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, AddressCallback {

    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            dialog.loadingState.set(true)
        }
    }

    override fun onCameraIdle() {
        val map = dialog.map ?: return
        if (!dialog.loadingState.get() || !dialog.isAdded) return
        dialog.loadingState.set(false)
        val target = map.cameraPosition.target
        dialog.viewModel.pickupLatLng.value = target
        dialog.viewModel.isLoading.set(true)
        AppUtils.reverseGeocode(dialog.requireContext(), target, this)
    }

    override fun onAddress(address: String) {
        dialog.viewModel.isLoading.set(false)
        dialog.viewModel.pickupText.set(address)
        dialog.viewModel.confirmEnabled.set(true)
    }

    override fun onError(message: String) {
        dialog.viewModel.isLoading.set(false)
    }
}
