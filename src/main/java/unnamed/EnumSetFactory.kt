package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * The drop address dialog's result for the destination screen: the confirmed place becomes the
 * drop. Kind 18 (a new drop) then checks it against the outstation range; kind 0 (an edit) keeps it.
 */
class EnumSetFactory(private val viewModel: DestinationViewModel, private val kind: Int) : AddressEditSharedState {
    override fun setAddress(latLng: LatLng, address: String) {
        viewModel.dropLocation.set(latLng)
        viewModel.dropAddress.set(address)
        if (kind == 18) {
            viewModel.checkOutstation(latLng.latitude.toString(), latLng.longitude.toString())
        }
    }

    override fun close() {}
}
