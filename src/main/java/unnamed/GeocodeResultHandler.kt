package unnamed

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.base.BaseFragment

/**
 * The answer to geocoding a picked prediction (kind 13: the ride-confirm change of address, 29:
 * the change-destination screen): the place goes on to [next]; a failure is shown on the screen.
 */
class GeocodeResultHandler(
    @JvmField val kind: Int,
    @JvmField val fragment: Fragment,
    @JvmField val next: LatLngCallback
) : LatLngCallback {
    override fun onLatLng(latLng: LatLng) = next.onLatLng(latLng)

    override fun onError(message: String) {
        if (fragment.isAdded) (fragment as BaseFragment<*, *>).showMessage(message, null)
    }
}
