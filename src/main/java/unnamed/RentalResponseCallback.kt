/*
 * Both outcomes clear the loading flag first, then stop if the fragment is no longer added. A
 * usable body becomes a TypesAdapter, which is stored on the fragment and shown in a horizontal
 * list, and the first type's slug goes into typeSlug. Error answers and network failures show a
 * message dialog.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.VehicleTypes
import com.aldania.client.drawer.rental.RentalFrag
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer of vehicle/rental-types for the rental screen: the vehicle types are listed under the
 * pickup (RentalFrag.locationHelper), the first one marked and chosen until another is tapped; an error
 * answer shows its message.
 */
class RentalResponseCallback(val viewModel: RentalViewModel) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // The flag is cleared before the isAdded check, so loading ends even when the screen is
        // gone.
        viewModel.loading.value = false
        val fragment = viewModel.getNavigator() as RentalFrag
        // A detached fragment has no context to build the list with, so the answer is dropped.
        if (!fragment.isAdded) return
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The body is written to JSON and read back as VehicleTypes to get typed rows, and a
            // null data list becomes empty.
            val types = JsonConverter().fromJson(VehicleTypes::class.java, JsonConverter().toJson(body)).data ?: emptyList()
            fragment.locationHelper = TypesAdapter(types, fragment)
            val list: RecyclerView = fragment.getBinding().pickDotView
            list.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
            list.adapter = fragment.locationHelper
            // With no types, typeSlug becomes the empty string.
            viewModel.typeSlug = types.firstOrNull()?.slug ?: ""
        } else {
            // The message parsed from the error body is preferred, falling back to the HTTP reason
            // phrase.
            AppUtils.showMessageDialog(fragment.getActivityIfAdded(), response.errorBody()?.let { AppUtils.parseErrorResponse(it, response.code()) }?.message ?: response.message())
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // The throwable's message is shown as it is, and it may be null.
        viewModel.loading.value = false
        val fragment = viewModel.getNavigator() as RentalFrag
        if (fragment.isAdded) {
            AppUtils.showMessageDialog(fragment.getActivityIfAdded(), t.message)
        }
    }
}
