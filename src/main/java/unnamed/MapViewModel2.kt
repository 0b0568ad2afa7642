package unnamed

import android.app.Application

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse

/**
 * Map screen state. Most fields are only held here for the host to read and write.
 */
class MapViewModel2(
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
    var fusedLocationClient: FusedLocationProviderClient? = null
    var currentLatLng: LatLng? = null
    /**
     * Both listeners are created with the ViewModel and keep a reference to it.
     */
    val locationCallback = WrapperAdapter(this@MapViewModel2, 18)
    val mapListener = OutStationLocationListener(this@MapViewModel2)

    /**
     * Any response only clears loading. Nothing is read from it.
     */
    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
        loading.value = false
    }

    override fun onFailure(event: ApiCall, error: ErrorBody) {
        loading.value = false
        // Throws if the error carries no message.
        navigator.showMessage(error.message!!, null)
    }
}
