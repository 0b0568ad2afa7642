package unnamed

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse

/**
 * The view model of the trip's change-destination screen: the map's centre (location) and its
 * address, the end being changed (tripType: 1 pickup, 2 drop, 3 rental pickup) and the trip.
 * [getAddress] names the centre through `reverse-geocode`; [changeLocation] sends the new drop
 * (`request/change-location`) and goes back to the trip.
 */
class TripAddressChangeViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {

    private val api = mConnect

    /** The status line; setting it tells no one until [refresh]. */
    var statusText: String = ""

    /** The status line as views bind to it. */
    val boundStatusText = ObservableString("")

    /** Hands statusText to the bound views, and notifies them even when the text is unchanged. */
    fun refresh() {
        if (boundStatusText.get() == statusText) {
            boundStatusText.notifyChange()
        } else {
            boundStatusText.set(statusText)
        }
    }

    val location = ObservableField<LatLng>()
    val address = ObservableString("")
    val tripType = ObservableField(-1)
    var tripId: String = ""
    var pickupLocation: LatLng? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /** The search box: its text, whether it takes input, and the place picked from its results. */
    val query = MutableLiveData("")
    val inputEnabled = ObservableBoolean(true)
    val selectedLocation = ObservableField<LatLng>()
    val selectedLatLng = MutableLiveData<LatLng>()
    val isPlaceSelected = MutableLiveData(false)
    val addressFetched = ObservableBoolean(false)
    val predictionsVisible = ObservableBoolean(false)
    var token: String? = session.getValue("AccessToken")

    private var requestType = 0

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    fun moveMapTo(map: GoogleMap?, lng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, lng, zoom, activity)

    fun getAddress(latLng: LatLng) {
        val body = HashMap<String, Any?>()
        body["lat"] = latLng.latitude
        body["lng"] = latLng.longitude
        requestType = 1
        addressFetched.set(false)
        api.reverseGeocode(headers, body).enqueue(callback)
    }

    fun changeLocation() {
        val target = location.get() ?: return
        val body = HashMap<String, String>()
        body["request_id"] = tripId
        body["drop_lat"] = target.latitude.toString()
        body["drop_lng"] = target.longitude.toString()
        body["drop_address"] = address.get() ?: ""
        requestType = 2
        loading.value = true
        api.changeLocation(headers, body).enqueue(callback)
    }

    override fun success(data: Any?) {
        loading.value = false
        val response = data as BaseResponse
        if (requestType == 1) {
            val found = response.data
            val text = (found as? Map<*, *>)?.get("address")?.toString() ?: found as? String
            if (text != null) address.set(text)
            addressFetched.set(true)
        } else if (requestType == 2) {
            getNavigator().showMessage(response.message, null)
            (getNavigator() as? androidx.fragment.app.Fragment)?.let { NavHostFragment.findNavController(it).navigateUp() }
        }
    }

    override fun failure(call: retrofit2.Call<*>?, error: ErrorResponse?) {
        loading.value = false
        addressFetched.set(true)
        getNavigator().showMessage(error?.message, null)
    }
}
