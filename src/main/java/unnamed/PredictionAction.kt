package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.aldania.client.dialogs.addressEdit.AddressEditDialog

/**
 * What the address editor does with a picked prediction. Kind 6 (value: the prediction): the
 * geocoded place becomes the editor's picked place and its map moves there. Kind 7 (value: the
 * kind 6 action): the answer of geocoding, handed on to the kind 6 action; a failure is shown.
 */
class PredictionAction(@JvmField val kind: Int, @JvmField val dialog: AddressEditDialog, @JvmField val value: Any?) :
    LatLngCallback {
    override fun onLatLng(latLng: LatLng) {
        when (kind) {
            6 -> {
                val viewModel = dialog.getViewModel()
                viewModel.selectedLatLng.value = latLng
                viewModel.latLng.set(latLng)
                // The picked place is what confirm hands on: its point and the prediction's text.
                viewModel.pickupLatLng.value = latLng
                viewModel.pickupText.set(prediction?.getFullText(null)?.toString())
                viewModel.confirmEnabled.set(true)
                dialog.map?.let { viewModel.moveMapTo(it, latLng, 16f, dialog.getHostActivity()) }
            }
            7 -> (value as PredictionAction).onLatLng(latLng)
        }
    }

    override fun onError(message: String) {
        if (dialog.isAdded) dialog.showMessage(message, null)
    }

    /** The prediction a kind 6 action stands for. */
    val prediction: AutocompletePrediction?
        get() = value as? AutocompletePrediction
}
