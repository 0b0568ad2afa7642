package unnamed

import com.google.android.gms.maps.model.LatLng
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment

/**
 * The answer to geocoding a prediction picked on the outstation search (kind 29): the place goes
 * on to [next]; a failure is shown on the screen.
 */
class SearchResultHandler(
    @JvmField val kind: Int,
    @JvmField val fragment: OutStationSearchFragment,
    @JvmField val next: LatLngCallback
) : LatLngCallback {
    override fun onLatLng(latLng: LatLng) = next.onLatLng(latLng)

    override fun onError(message: String) {
        if (fragment.isAdded) fragment.showMessage(message, null)
    }
}
