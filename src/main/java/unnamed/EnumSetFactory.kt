package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * The drop address dialog's result for the destination screen, in the fields the type selection reads:
 * kind 0 (the upper row) is the drop, or the stop once one is added (routeInfo, dropAddress); kind 18 (the
 * lower row) is the drop after the stop (dropLocation, estimateText), which is then checked against the
 * outstation range.
 */
class EnumSetFactory(private val viewModel: DestinationViewModel, private val kind: Int) : AddressEditSharedState {
    override fun setAddress(latLng: LatLng, address: String) {
        if (kind == 18) {
            viewModel.dropLocation.set(latLng)
            viewModel.estimateText.set(address)
            viewModel.checkOutstation(latLng.latitude.toString(), latLng.longitude.toString())
        } else {
            viewModel.routeInfo.set(latLng)
            viewModel.dropAddress.set(address)
        }
    }

    override fun close() {}
}
