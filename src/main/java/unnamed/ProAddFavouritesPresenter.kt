package unnamed

import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites
import com.google.android.gms.maps.model.LatLng

/**
 * The view model of the screen that saves a place as Home, Work or another title: the place under
 * the map's centre (or picked from the search), its address, and `favourite` to save it.
 */
class ProAddFavouritesPresenter(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {

    /** A bindable value: LiveData for observers, a data-binding Observable for the bindings. */
    class Field<T>(initial: T?) : MutableLiveData<T>(initial), Observable {
        private val callbacks = PropertyChangeRegistry()

        fun set(v: T?) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = v else postValue(v)
        }

        fun get(): T? = value

        override fun setValue(value: T?) {
            super.setValue(value)
            callbacks.notifyCallbacks(this, 0, null)
        }

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
            callbacks.add(callback)
        }

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
            callbacks.remove(callback)
        }
    }

    /** Home, Work or the title another place is saved under. */
    var title: String = ""
    val address = ObservableValue("")
    /** The place to save: the map's centre after a drag, or the place picked in the search. */
    val currentLocation = Field<LatLng>(null)
    val isLoading: BooleanLiveData
        get() = loading
    val showLocationDetails = ObservableFlag(false)
    val showSearchResults = ObservableFlag(false)
    val showLocationIcon = ObservableFlag(true)
    val showConfirmButton = ObservableFlag(false)
    val isCameraMoving = ObservableFlag(false)
    val searchActive = ObservableFlag(false)
    val clearVisible = ObservableFlag(false)
    var cameraMovedByUser = false

    // The names other callers give the same values.
    val selectedLocation: Field<LatLng>
        get() = currentLocation
    val selectedLatLng: Field<LatLng>
        get() = currentLocation
    val adrs: ObservableValue
        get() = address
    val isAddressVisible: ObservableFlag
        get() = showLocationDetails
    val socketAdrs: ObservableFlag
        get() = showLocationDetails
    val isSaveEnabled: ObservableFlag
        get() = showConfirmButton
    val isPlaceSelected: ObservableFlag
        get() = showConfirmButton
    val predictionsVisible: ObservableFlag
        get() = showSearchResults

    fun navigator(): Navigator? = getNavigator()

    fun translations(): TranslationModel? = translationModel

    /** An address found for the place shows the details and allows saving. */
    private val addressObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val found = !address.get().isNullOrEmpty()
            showLocationDetails.set(found)
            showConfirmButton.set(found && currentLocation.value != null)
        }
    }

    init {
        address.addOnPropertyChangedCallback(addressObserver)
    }

    override fun onCleared() {
        address.removeOnPropertyChangedCallback(addressObserver)
        super.onCleared()
    }

    /** Sends `favourite` with title, address, latitude and longitude. */
    fun addFavourite(map: HashMap<String, Any?>) {
        val body = HashMap<String, String>()
        map.forEach { (key, value) -> body[key] = value.toString() }
        patchData(body)
    }

    override fun onResponse(data: Any?) {
        loading.value = false
        val response = data as BaseResponse? ?: return
        (getNavigator() as ProAddFavourites?)?.onSaved(response.message)
    }

    override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) {
        loading.value = false
        getNavigator()?.showMessage(error.message, translationModel)
    }
}
