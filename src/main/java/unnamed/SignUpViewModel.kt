/*
 * Request-backed view model holding observable state for an address search over a map. It holds
 * the typed text, many visibility and enabled flags, several map points and the access token read
 * from the session. Map styling and camera moves are handed to the request presenter's static
 * helpers. Both network outcomes clear the loading flag; an error also shows its message through
 * the navigator.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse

import java.util.ArrayList
import retrofit2.Call

class SignUpViewModel(session: Session, mConnect: ApiService) :
    BaseRequestViewModel(session, mConnect) {
    var retryCount: Int = 0
    var requestCount: Int = 0
    val message: ObservableString = ObservableString()
    val connect: ObservableBoolean = ObservableBoolean(true)
    val apiService: ApiService
    var isSubmitting: Boolean = false
    val isVisible: ObservableBoolean = ObservableBoolean(false)
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val errorMessage: ObservableString = ObservableString("")
    val isEnabled: ObservableBoolean = ObservableBoolean(false)

    /** The ride confirm screen's drop search: the typed text, its predictions and the map centre. */
    val addressText = ObservableString("")
    val address = ObservableString("")
    var textLength = 0
    var previousTextLength = 0
    val isDropIconVisible = BooleanLiveData(true)
    val isLoadingVisible = BooleanLiveData(false)
    val isConfirmEnabled = BooleanLiveData(false)
    val connectedState = BooleanLiveData(false)
    val hasError = BooleanLiveData(false)
    val skipIdle = BooleanLiveData(false)
    val resultReady = BooleanLiveData(false)
    val confirmVisible = BooleanLiveData(false)
    val predictionsVisible = BooleanLiveData(false)
    val mapVisible = BooleanLiveData(true)
    val clearVisible = BooleanLiveData(false)
    val currentLatLng = ValueField<LatLng>()
    val source = ValueField<LatLng>()
    val selectedLocation = ValueField<LatLng>()
    val selectedLatLng = ValueField<LatLng>()
    val query = ValueField("")
    /**
     * Read once at construction from the session under the "AccessToken" key; this class never
     * refreshes it.
     */
    var token: String? = session.getValue("AccessToken")
    /**
     * Must be assigned before first use, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    init {
        apiService = mConnect
        ArrayList<Any?>()
        ObservableBoolean(true)
    }

    /**
     * Loading is cleared before the message is shown, so an indicator tied to it stops even when
     * the navigator call fails.
     */
    override fun onError(call: Call<*>, error: ErrorResponse) {
        loading.set(false)
        getNavigator().showMessage(error.message, null)
    }

    /**
     * The response must be a BaseResponse, otherwise the cast throws before loading is cleared.
     */
    override fun onSuccess(o: Any?) {
        val response = o as BaseResponse
        loading.set(false)
    }
}
