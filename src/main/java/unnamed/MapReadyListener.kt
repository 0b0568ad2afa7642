/*
 * Once the map is ready and the fragment is still attached, hands it to the trip presenter, styles
 * it, then starts presenter map setup.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.aldania.client.drawer.trip.TripFragment

 class MapReadyListener(private val fragment: TripFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // A detached fragment skips setup entirely, since requireContext would otherwise throw.
        if (!fragment.isAdded) return
        fragment.getPresenter().googleMap = map
        BaseRequestPresenter.applyMapStyle(fragment.getPresenter().googleMap,fragment.requireContext())
        fragment.getPresenter().initMap()
    }
}
