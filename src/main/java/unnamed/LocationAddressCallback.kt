package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * The reverse-geocoding answer for the place under the map of the add-favourite screen (kind 19):
 * passed on to the handler while the place asked about is still the selected one.
 */
class LocationAddressCallback(
    val viewModel: ProAddFavouritesPresenter,
    val source: ProAddFavouritesPresenter.Field<LatLng>,
    val handler: AddressResultHandler,
    val kind: Int
) : AddressCallback {
    private val asked: LatLng? = source.value

    override fun onAddress(address: String) {
        if (source.value == asked) handler.onResult(address)
    }

    override fun onError(message: String) {
        handler.showError(message)
    }
}
