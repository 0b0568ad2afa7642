package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * kind 22: the address of the change-address map's centre (source). A found address goes into
 * target; a failed lookup runs onFailed.
 */
class AddressListener(
    private val target: ObservableString,
    private val viewModel: SignUpViewModel,
    private val source: ValueField<LatLng>,
    private val onFailed: () -> Unit,
    private val kind: Int
) : AddressCallback {
    override fun onAddress(address: String) {
        target.set(address)
        viewModel.confirmVisible.set(source.get() != null)
    }

    override fun onError(message: String) {
        onFailed()
    }
}
