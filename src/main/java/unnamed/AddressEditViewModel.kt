package unnamed

import android.content.Context
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import retrofit2.Call

/**
 * The view model of the address edit dialog: the address typed or picked on the map
 * (pickupText, pickupLatLng), the map's starting point (latLng) and what the dialog shows
 * (predictions loading, recent and favourite lists, the clear button, confirm enabled).
 */
class AddressEditViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {

    val confirmEnabled = ObservableFlag(false)
    val isLoading = BooleanLiveData(false)
    val pickupText = ObservableString("")
    val showFavorites = BooleanLiveData(false)
    val showRecent = BooleanLiveData(false)
    val showClear = BooleanLiveData(false)
    val searchActive = BooleanLiveData(false)

    /** 1 edits a pickup (green dot), anything else a drop (red square). */
    val pickupType = ObservableField(1)
    val pickupLatLng = MutableLiveData<LatLng>()
    val latLng = ObservableField<LatLng>()

    /** The place picked from the search results, and whether one has been picked. */
    val selectedLatLng = MutableLiveData<LatLng>()
    val isPlaceSelected = MutableLiveData(false)
    val searchQuery = ObservableString("")
    val address = ObservableString("")

    /** Lengths of the typed text now and at the last change, so only single-key edits search. */
    var currentLength = 0
    var previousLength = 0

    lateinit var fusedLocationClient: FusedLocationProviderClient

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    override fun onSuccess(result: Any?) {
        isLoading.set(false)
    }

    override fun onFailure(call: Call<*>, error: ErrorResponse) {
        isLoading.set(false)
    }
}
