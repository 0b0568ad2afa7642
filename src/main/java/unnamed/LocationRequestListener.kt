package unnamed

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.aldania.client.connection.BaseResponse
import com.google.android.gms.maps.model.LatLng
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The inverse side of a two-way text binding: copies a bound field's text back into its model.
 * Kind 3: the sign-up e-mail; 8: a saved place row's title. Kind 15 is the outstation map's
 * `reverse-geocode` answer, which names its pickup; kind 22 takes the rental pickup that the
 * address edit dialog confirms, and checks it against the served zone.
 */
class LocationRequestListener(@JvmField val target: Any?, @JvmField val kind: Int) : InverseBindingListener,
    AddressEditSharedState, Callback<BaseResponse> {
    override fun onChange() {
        when (kind) {
            3 -> {
                val binding = target as RegisterFragmentBinding
                binding.registerViewModel?.email?.set(TextViewBindingAdapter.getTextString(binding.emailEdit))
            }
            8 -> {
                val binding = target as FavPlaceItemBinding
                binding.item?.title?.set(TextViewBindingAdapter.getTextString(binding.titleView))
            }
        }
    }

    override fun setAddress(latLng: LatLng, address: String) {
        val presenter = target as RentalMapPresenter
        presenter.pickupLatLng = latLng
        presenter.addressText.set(address)
        presenter.checkPickupZone(latLng.latitude.toString(), latLng.longitude.toString())
    }

    override fun close() {}

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val model = target as OutstationFormPresenter
        model.loading.value = false
        val data = response.body()?.data
        val address = (data as? Map<*, *>)?.get("address")?.toString() ?: data as? String
        if (!address.isNullOrEmpty()) model.pickupAddressState.set(address)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        (target as OutstationFormPresenter).loading.value = false
    }
}
