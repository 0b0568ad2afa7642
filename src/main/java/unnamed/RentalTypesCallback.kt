package unnamed

import android.location.Location
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.connection.responseModels.VehicleTypes
import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail
import com.aldania.client.connection.responseModels.rentalPackageModel.RentalAgencyPackageResponse
import com.google.gson.reflect.TypeToken
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers for the outstation and rental booking; [kind] picks the request:
 * 0 vehicle/rental-types for the outstation form (target: its OutstationFormPresenter): the types are listed
 * under the destination, the first (the row the list highlights) as the trip's type;
 * 1 rental/agent-package for the rental confirm screen (target: its FragmentPresenter): the
 * agencies go into an agent list adapter that shows each agency once its ETA is known.
 */
class RentalTypesCallback<T>(val target: Any, val kind: Int = 0) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val message = if (response.isSuccessful && body != null) null
        else response.errorBody()?.let { AppUtils.parseErrorResponse(it, response.code()) }?.message ?: response.message()
        when (kind) {
            0 -> {
                val viewModel = target as OutstationFormPresenter
                viewModel.loading.value = false
                val fragment = viewModel.getNavigator() as OutStationFrag
                if (!fragment.isAdded) return
                if (message != null) {
                    AppUtils.showMessageDialog(fragment.getActivityOrNull(), message)
                    return
                }
                val types = JsonConverter().fromJson(VehicleTypes::class.java, JsonConverter().toJson(body)).data ?: emptyList()
                val adapter = TypesAdapter(types, fragment)
                fragment.typesAdapter = adapter
                val list: RecyclerView = fragment.binding.dropRow
                list.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                list.adapter = adapter
                viewModel.typeSlug = types.firstOrNull()?.slug ?: ""
            }
            else -> {
                val presenter = target as FragmentPresenter
                presenter.etaLoading.set(false)
                val fragment = presenter.getNavigator() as RentalRideConfirmFragment
                if (!fragment.isAdded) return
                if (message != null) {
                    AppUtils.showMessageDialog(fragment.getActivityOrNull(), message)
                    return
                }
                val json = JsonConverter().toJson((body as RentalAgencyPackageResponse).getData())
                val agents = JsonConverter().parse(json, object : TypeToken<List<AgentDetail>>() {}) as List<AgentDetail>? ?: emptyList()
                presenter.navigationAdapter = NavigationAdapter(fragment, agents, true)
                // The agencies show as the ETAs of their nearest drivers come: the drivers near the pickup are
                // watched, within SEARCH_RADIUS (3 km when unset), as the ride confirm screen does.
                val pickup = presenter.pickupLatLng ?: return
                val center = Location("Observing location").apply {
                    latitude = pickup.latitude
                    longitude = pickup.longitude
                }
                fragment.activeTimer?.stop()
                fragment.activeTimer = LocationObserver(center, presenter.session.getString("SEARCH_RADIUS")?.toDoubleOrNull() ?: 3.0)
                fragment.activeTimer!!.start(object : LocationObserver.DriverNearbyListener {
                    override fun onDriverNearby() {
                        if (fragment.isAdded) fragment.startTracking()
                    }

                    override fun onNoDriversNearby() {
                        if (fragment.isAdded) fragment.updateEtas(null)
                    }
                })
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val fragment = when (kind) {
            0 -> (target as OutstationFormPresenter).also { it.loading.value = false }.getNavigator() as OutStationFrag
            else -> (target as FragmentPresenter).also { it.etaLoading.set(false) }.getNavigator() as RentalRideConfirmFragment
        }
        if (fragment.isAdded) AppUtils.showMessageDialog(fragment.requireActivity(), t.message)
    }
}
