package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress

/**
 * Where a geocoded place prediction lands: the screen's view model takes it as the picked place.
 * Kind 15: the outstation search; 18: a new favourite; 22: the ride-confirm change of address. A
 * failure is shown on the screen.
 */
class PredictionResultHandler(
    @JvmField val fragment: Fragment,
    @JvmField val context: Context,
    @JvmField val prediction: AutocompletePrediction,
    @JvmField val kind: Int
) : LatLngCallback {
    override fun onLatLng(latLng: LatLng) {
        when (kind) {
            15 -> (fragment as OutStationSearchFragment).getViewModel().selectedLatLng.value = latLng
            18 -> (fragment as ProAddFavourites).getViewModel().selectedLatLng.value = latLng
            22 -> {
                val viewModel = (fragment as RideConfirmChangeAddress).getViewModel()
                viewModel.selectedLocation.set(latLng)
                viewModel.selectedLatLng.set(latLng)
            }
        }
    }

    override fun onError(message: String) {
        if (fragment.isAdded) (fragment as BaseFragment<*, *>).showMessage(message, null)
    }
}
