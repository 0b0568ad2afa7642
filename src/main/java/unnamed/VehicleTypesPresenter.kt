/*
 * Holds the state of a vehicle-type selection screen: map objects, observable addresses and rider
 * details, loading and error fields, and the chosen type. On a successful response, onSuccess
 * re-reads the generic BaseResponse as VehicleTypes by converting it to JSON and parsing it back.
 * It then defaults the selected slug to the first type and, if the TypeSelectionFragment is still
 * added, installs a horizontal list of types. onError only stops the loading indicator.
 */
package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as MarkerDialog
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.VehicleTypes
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment
import retrofit2.Call

class VehicleTypesPresenter(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect), PhoneInputModel {
    var polylineOptions: PolylineOptions? = null
    var polyline: Polyline? = null
    var map: GoogleMap? = null
    var originLatLng: LatLng? = null
    var destinationLatLng: LatLng? = null
    var currentLatLng: LatLng? = null
    var mapMarker: MarkerDialog? = null
    /** The sheet that asks who the ride is for. */
    @JvmField var riderDialog: BottomSheetDialog? = null
    val connection3 = mConnect
    @JvmField val hasSelection = ObservableFlag(false)
    @JvmField val pickupAddress = ObservableString("")
    @JvmField val dropAddress   = ObservableString("")
    @JvmField val stopAddress = ObservableString("")
    /**
     * Starts as "Myself" until another rider is chosen.
     */
    @JvmField val userName    = ObservableString("Myself")
    /** The country code of the other rider that the rider sheet checks before saving. */
    val countryCode = ObservableString("")
    /** The rider sheet's country field writes its "+"-prefixed text to countryCode. */
    override val phoneNumber: ObservableString
        get() = countryCode
    override val prefixFlag = ObservableFlag(false)
    val gson = JsonConverter()
    var durationText = ""
    val isLoading    = ValueField(false)
    val errorMessage = ValueField("")
    val retryAction = ActionTask(this, 16)

    val typeItems = ArrayList<Any>()
    var vehicleName = ""
    var vehicleSlug = ""
    var isFirstLoad = true
    /** Ride now (true) or at the time picked (false); the booking reads it as isFirstLoad. */
    var rideNow: Boolean
        get() = isFirstLoad
        set(value) { isFirstLoad = value }
    var addressLabel = ""
    var fareText = ""
    var etaText = ""

    /**
     * The error details are not used; only the loading flag is cleared.
     */
    override fun onError(call: Call<*>, error: ErrorResponse) {
        loading.set(false)
    }

    override fun onSuccess(respo: Any?){
        val vehicleTypesResponse = respo as BaseResponse?
        loading.set(false)
        var list : List<VehicleTypes.Types>?
        var vehicleTypes : VehicleTypes
        if (vehicleTypesResponse != null) {
            // Serializing and re-parsing maps the untyped response body onto VehicleTypes' fields.
            vehicleTypes =
                gson.fromJson(
                    VehicleTypes::class.java,
                    gson.toJson(vehicleTypesResponse)
                )  as VehicleTypes
            list =   vehicleTypes.data
            if (list != null) {
                // The first type becomes the selection only when the list is non-empty and nothing
                // is selected yet, so an earlier choice survives a reload. A null slug becomes "".
                if(list.isNotEmpty() && vehicleSlug.isEmpty()) {
                    vehicleSlug = list[0].slug?:""
                }

                // The cast requires the navigator to be a TypeSelectionFragment. Checking isAdded
                // first keeps requireContext from throwing for a detached fragment.
                val fragment = (navigator as TypeSelectionFragment)
                if (fragment.isAdded) {
                    // Every response replaces the adapter, layout manager and item animator; the
                    // adapter is also kept in fragment.callback.
                    fragment.callback   =  TypesAdapter(list, fragment)
                    val layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    fragment.binding.typesRecycler.layoutManager = layoutManager
                    fragment.binding.typesRecycler.itemAnimator = DefaultItemAnimator()
                    fragment.binding.typesRecycler.adapter =  fragment.callback
                }
            }
        }
    }

}
