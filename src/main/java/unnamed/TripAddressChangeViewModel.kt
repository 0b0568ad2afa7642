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
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.OutstationBooleanData

/**
 * The view model of the trip's change-destination screen: the map's centre (location) and its
 * address, the end being changed (tripType: 1 pickup, 2 drop, 3 rental pickup) and the trip.
 * [getAddress] names the centre through `reverse-geocode`; [changeLocation] sends the new drop
 * (`request/change-location`) and goes back to the trip.
 */
class TripAddressChangeViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {

    val api = mConnect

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

    val location = ValueField<LatLng>()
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

    /** Whether the search box is in use; a picked prediction ends it. */
    val searchActive = ObservableBoolean(false)
    var token: String? = session.getValue("AccessToken")

    var requestType = 0

    /** The search box as the pickup layout binds it: lengths before and after an edit, and its panels. */
    var currentLength = 0
    var previousLength = 0
    /** The map's centre, as the pickup layout names location. */
    val currentLatLng: ValueField<LatLng> get() = location
    val searchResultsVisible = BooleanLiveData(false)
    val hasText = BooleanLiveData(false)
    val isLoading = BooleanLiveData(false)
    val confirmEnabled = BooleanLiveData(false)
    val addressText = ObservableString("")
    val favoritesVisible = BooleanLiveData(false)
    val recentVisible = BooleanLiveData(false)
    /** 1 when the pickup is being changed, else the drop. */
    val pickupType = ValueField<Int>()

    fun getTextModel(): TranslationModel = translationModel

    /** The outstation-range check of the point picked (requestType 1 set by the caller). */
    fun sendRequest(params: HashMap<String, String>) {
        deleteData(params)
    }

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    fun moveMapTo(map: GoogleMap?, lng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, lng, zoom, activity)

    fun getAddress(latLng: LatLng) {
        if (loading.value == true) return
        val body = HashMap<String, Any?>()
        body["lat"] = latLng.latitude
        body["lng"] = latLng.longitude
        requestType = 3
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
            // The outstation-range check of the confirmed point: out of range it is refused, else it becomes the drop.
            val outstation = JsonParser().fromJson(OutstationBooleanData::class.java, JsonParser().toJson(response.data)).outstation
            if (outstation == true) getNavigator().showMessage(response.message, null) else changeLocation()
        } else if (requestType == 3) {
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
