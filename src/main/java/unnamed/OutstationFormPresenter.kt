package unnamed

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse
import retrofit2.Call

/**
 * Map screen state. Most fields are only held here for the host to read and write.
 */
class OutstationFormPresenter(
    application: Application,
    val session: Session,
    mConnect: ConnectionManager
) : BaseRequestViewModel(session, mConnect) {
    val connection = mConnect
    val pickupAddressState = ObservableString("")
    /**
     * Zoom level 19 on the Maps scale, close to street level.
     */
    val defaultZoom = 19f
    val gson = JsonParser()
    var searchQuery = ""
    val dropAddressState = ObservableString("")
    val isLoading = BoolLiveData(false)
    val isReady = BoolLiveData(false)
    val addressText = ObservableString("")
    var selectedAddress = ""
    val estimateState = ObservableString("")
    var estimateInfo = ""
    val isPickupSet = BoolLiveData(false)
    val isDropSet = BoolLiveData(false)
    var selectedRegion = ""
    var map: GoogleMap? = null
    var lastLatLng: LatLng? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var currentLatLng: LatLng? = null
    /**
     * Both listeners are created with the ViewModel and keep a reference to it.
     */
    val locationCallback = WrapperAdapter(this@OutstationFormPresenter, 18)
    val mapListener = OutStationLocationListener(this@OutstationFormPresenter)

    val sharedPrefs: Session get() = session
    val zoomLevel: Float get() = defaultZoom

    /** The chosen region's id (outstation_id); the region list writes it as selectedRegion. */
    var outstationId: String
        get() = selectedRegion
        set(value) {
            selectedRegion = value
        }

    /** The pickup: the current location, or the address picked in the address editor. */
    var pickupLatLng: LatLng?
        get() = lastLatLng
        set(value) {
            lastLatLng = value
        }

    /** The chosen region's position; the region list writes it as currentLatLng. */
    var dropLatLng: LatLng?
        get() = currentLatLng
        set(value) {
            currentLatLng = value
        }

    /** The vehicle type chosen for the trip. */
    var typeSlug: String
        get() = searchQuery
        set(value) {
            searchQuery = value
        }

    /** Start date as sent (yyyy-MM-dd HH:mm:ss); addressText shows it. */
    var startDate: String
        get() = selectedAddress
        set(value) {
            selectedAddress = value
        }

    /** End date of a round trip as sent; estimateState shows it. */
    var endDate: String
        get() = estimateInfo
        set(value) {
            estimateInfo = value
        }

    /** Takes the start date from the date dialog. */
    val startDateListener get() = locationCallback

    /** Takes the end date from the date dialog. */
    val endDateListener get() = mapListener

    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    /**
     * Any response only clears loading. Nothing is read from it.
     */
    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
        loading.value = false
    }

    override fun onFailure(event: Call<*>, error: ErrorBody) {
        loading.value = false
        // Shows nothing if the error carries no message.
        error.message?.let { navigator.showMessage(it, null) }
    }
}
