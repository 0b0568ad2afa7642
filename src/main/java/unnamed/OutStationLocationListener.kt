/*
 * Receives address and ride-later picks for the outstation screen and writes them into the
 * presenter's observable state.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.aldania.client.drawer.outStation.OutStationFrag

class OutStationLocationListener(val presenter: OutStationFragmentPresenter) :
    ErrorHandler,
    AddressEditSharedState {
    override fun close() {}

    override fun setAddress(latLng: LatLng, address: String) {
        val p = presenter
        val fragment = p.navigator as OutStationFrag
        // Updates happen only while the fragment is added; the map, when present, is then moved to
        // the new point at zoom 16.
        if (fragment.isAdded) {
            p.pickupAddressState.set(address)
            p.pickupLatLng = latLng

            val delegate = p.map
            if (delegate != null) {
                BaseRequestViewModel.moveMapTo(delegate, latLng, 16.0f, (p.navigator as OutStationFrag).getActivityOrNull())
            }
        }
    }

    override fun onRideLaterSelected(
        rideLaterDate: String,
        date: String,
        time: String,
        uiTime: String
    ) {
        // Only uiTime and rideLaterDate are kept; date and time are ignored.
        presenter.estimateState.set(uiTime)
        val c = presenter
        c.estimateInfo = rideLaterDate
    }
}
