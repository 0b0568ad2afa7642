package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag

/**
 * Where a geocoded place prediction lands. Kind 4: the change-destination screen, whose view
 * model takes it as the picked place and the map's centre, and whose confirm it enables. A
 * failure is shown on the screen.
 */
class PlaceLatLngHandler(
    @JvmField val fragment: TripAddressChangeFrag,
    @JvmField val context: Context,
    @JvmField val prediction: AutocompletePrediction,
    @JvmField val kind: Int
) : LatLngCallback {
    override fun onLatLng(latLng: LatLng) {
        val viewModel = fragment.getViewModel()
        viewModel.selectedLocation.set(latLng)
        viewModel.selectedLatLng.value = latLng
        viewModel.isPlaceSelected.value = true
        // The place becomes the map's centre, which confirm sends as the new drop.
        viewModel.location.set(latLng)
        viewModel.confirmEnabled.set(true)
        fragment.moveMapTo(fragment.getMap(), latLng, 16f, fragment.activityOrNull())
    }

    override fun onError(message: String) {
        if (fragment.isAdded) fragment.showMessage(message, null)
    }
}
