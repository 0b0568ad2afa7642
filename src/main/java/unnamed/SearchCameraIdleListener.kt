package unnamed

import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment

/** When the map of the outstation place search stops, the place under its centre pin becomes the pickup. */
class SearchCameraIdleListener(val fragment: OutStationSearchFragment) : com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val target = fragment.getgoogleMap().cameraPosition.target
        fragment.getOutStationViewModel().pickupLatLng.set(target)
    }
}
