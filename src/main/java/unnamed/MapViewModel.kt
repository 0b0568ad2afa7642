/*
 * Keeps the home map's pickup in step with the camera and the server. The first fix goes through
 * onLocationReady, which sets both the current location and the pickup. When the camera comes to
 * rest, updateCameraTarget moves the pickup there and, after a drag or when flagged, calls
 * updateLocationDetails, which sends a reverse-geocode request for the address and a zone check
 * for isAvailable. loadFavourites fills the shared favourites list and tells the MapFragment;
 * saveLocation posts the pickup under locationName and then reloads that list. fusedLocationClient
 * must be assigned before it is read.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.reflect.TypeToken
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.FavPlace
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.mapfragment.MapFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home map: the rider's location, the pickup under the camera and its address
 * (reverse-geocode), whether the place is served (checkzone), the saved places and the ride kind
 * picked (daily, rental, outstation). navigator is the MapFragment.
 */
class MapViewModel(val session: Session, private val mConnect: ApiService) :
    BaseRequestPresenter(session, mConnect) {

    /** Reads the stored preferences, as the fragment does for the last location and radius. */
    inner class Utils {
        /**
         * Gives null when no value is stored under key.
         */
        fun loadFromPreference(key: String): String? = session.getValue(key)
    }

    val utils = Utils()
    val parser = JsonParser()
    val defaultZoom = 16f
    var currentZoom = 16f

    /**
     * map below is only another name for this field; reading or writing either touches the same
     * reference.
     */
    var googleMap: GoogleMap? = null
    var map: GoogleMap?
        get() = googleMap
        set(value) { googleMap = value }
    /**
     * Reading it through locationClient or fusedLocationClient() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var locationRequest: LocationRequest? = null
    /** Location updates for the map screen, made once the fragment is the navigator. */
    val locationCallback: LocationUpdateCallback by lazy { LocationUpdateCallback(getNavigator()!!, 1) }

    /** Last fix of the rider's own location. */
    var lastLatLng: LatLng? = null
    /**
     * Stays at (0,0) until onLocationReady copies the first fix into it.
     */
    var currentLatLng: LatLng = LatLng(0.0, 0.0)
    /** The pickup: where the camera rests, or the rider's location before the camera moves. */
    var pickupLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Null until a camera position is recorded; cameraLocation then falls back to pickupLatLng,
     * which is (0,0) until the first fix.
     */
    var cameraTarget: LatLng? = null
    val cameraLocation: LatLng
        get() = cameraTarget ?: pickupLatLng
    val pickupAddress = ObservableString("")
    val pickAddress: String?
        get() = pickupAddress.get()
    var pickupState = 0

    val isMapLoading = BooleanLiveData(true)
    val conductUiState = BooleanLiveData(false)
    val isLoading = ObservableFlag(false)
    val isReady = ObservableFlag(false)
    val isLocationFetched = MutableLiveData(false)
    /**
     * Either this flag or reverseGeocodeNeeded makes updateCameraTarget look up the address, and
     * that call clears both.
     */
    val isUserMoving = ObservableFlag(false)
    val reverseGeocodeNeeded = ObservableFlag(false)
    /**
     * Starts true, so the place counts as served until a zone check answers.
     */
    val isAvailable = ObservableFlag(true)
    val isChoosingPickup = ObservableFlag(false)
    /**
     * Daily starts selected; selectDaily sets it again and clears the other two kinds.
     */
    val isDailySelected = ObservableFlag(true)
    val isRentalSelected = ObservableFlag(false)
    val isOutstationSelected = ObservableFlag(false)
    val showPrimaryList = ObservableFlag(false)
    val showSecondaryList = ObservableFlag(false)

    /** Saved places shown under the pickup; the row adapters read this list. */
    val favourites = ArrayList<Any>()
    var selectedFavourite: FavPlace.Favourite? = null
    var bottomSheetPlaceName = ""
    /** Name of the place being saved: "Home", "Work" or the name typed for "Other". */
    var shortcutLabel: String
        get() = locationName
        set(value) { locationName = value }
    /**
     * Backs shortcutLabel; saveLocation sends it as the favourite's title.
     */
    var locationName = ""

    val driverMarkers = HashMap<String, Marker>()
    var carIcon: BitmapDescriptor? = null
    val markerOptions = MarkerOptions()

    /**
     * Despite its name this is the translation model, the same object getTranslations returns.
     */
    val binding: TranslationModel
        get() = translationModel

    fun getTranslations(): TranslationModel = translationModel

    /**
     * These accessors and the view property all give the current navigator, or null before one is
     * set.
     */
    fun getFragmentHost(): Any? = getNavigator()
    fun getHost(): Any? = getNavigator()
    val view: Any?
        get() = getNavigator()
    val mMap: GoogleMap?
        get() = googleMap
    val zoomLevel: Float
        get() = defaultZoom
    val preferences: Session
        get() = session
    val locationClient: FusedLocationProviderClient
        get() = fusedLocationClient

    fun fusedLocationClient(): FusedLocationProviderClient = fusedLocationClient

    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    private fun fragment(): MapFragment? = getNavigator() as? MapFragment

    /** Asks the server whether the pickup is in a served zone and loads the saved places. */
    fun checkForRidesAvailable() {
        // The zone check runs only when both stored coordinates exist, but the favourites load in
        // every case.
        val latitude = session.getValue("CURRENT_LATITUDE")
        val longitude = session.getValue("CURRENT_LONGITUDE")
        if (latitude != null && longitude != null) checkZone(latitude, longitude)
        loadFavourites()
    }

    /** The first fix is in: the pickup starts at the rider's location. */
    fun onLocationReady() {
        // Without a fix nothing changes and isLocationFetched stays false.
        val latLng = lastLatLng ?: return
        currentLatLng = latLng
        pickupLatLng = latLng
        // LiveData.setValue must be called on the main thread.
        isLocationFetched.value = true
    }

    fun updateCoordinates(latitude: String, longitude: String) = updateLocationDetails(latitude, longitude)

    fun targetLocationDetails() {
        onLocationReady()
    }

    /** Looks up the address of the pickup and whether it is served. */
    fun updateLocationDetails(latitude: String, longitude: String) {
        // Text that is not a number, such as "abc", returns before any state changes or any
        // request is sent.
        val lat = latitude.toDoubleOrNull() ?: return
        val lng = longitude.toDoubleOrNull() ?: return
        // The pickup moves at once, so until the answer arrives pickupAddress still holds the old
        // place's address.
        pickupLatLng = LatLng(lat, lng)
        loading.value = true
        val body = hashMapOf<String, Any?>("latitude" to latitude, "longitude" to longitude)
        mConnect.reverseGeocode(headers, body).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading.value = false
                isLoading.set(false)
                // The address is replaced only by a non-empty string; a missing body, or data of
                // another type, leaves the old address.
                val address = response.body()?.data as? String
                if (!address.isNullOrEmpty()) pickupAddress.set(address)
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                loading.value = false
                isLoading.set(false)
            }
        })
        // Sent right after the geocode request without waiting, so the two answers can arrive in
        // either order.
        checkZone(latitude, longitude)
    }

    private fun checkZone(latitude: String, longitude: String) {
        val body = hashMapOf("pickup_lat" to latitude, "pickup_long" to longitude)
        mConnect.checkZone(headers, body).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // A missing body, or data that is not a map, marks the place as not served.
                val data = response.body()?.data as? Map<*, *> ?: return isAvailable.set(false)
                // Only a boolean true counts; for example a string "true" or the number 1 leaves
                // it unavailable.
                isAvailable.set(data["zone"] == true)
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                // A network failure is treated as not served too.
                isAvailable.set(false)
            }
        })
    }

    /** The camera came to rest: it is the new pickup; its address is looked up after a drag. */
    fun updateCameraTarget() {
        val target = cameraTarget ?: return
        pickupLatLng = target
        // Both flags are cleared before the lookup, so a later rest with neither flag set does no
        // lookup.
        if (reverseGeocodeNeeded.get() || isUserMoving.get()) {
            reverseGeocodeNeeded.set(false)
            isUserMoving.set(false)
            updateLocationDetails(target.latitude.toString(), target.longitude.toString())
        }
        // The fragment is told on every rest of the camera, whether or not a lookup ran.
        fragment()?.startLocationObserving()
    }

    fun changePickup() {
        isChoosingPickup.set(true)
    }

    fun confirmPickupLocation(latitude: String, longitude: String) {
        isChoosingPickup.set(false)
        updateLocationDetails(latitude, longitude)
    }

    fun moveToCurrentLocation() {
        val latLng = lastLatLng ?: return
        val fragment = fragment()
        // The activity is passed only while the fragment is attached, since requireActivity throws
        // otherwise.
        moveMapTo(googleMap, latLng, defaultZoom, if (fragment != null && fragment.isAdded) fragment.requireActivity() else null)
        // This also runs the zone check for the rider's location.
        updateLocationDetails(latLng.latitude.toString(), latLng.longitude.toString())
    }

    fun selectDaily() {
        isDailySelected.set(true)
        isRentalSelected.set(false)
        isOutstationSelected.set(false)
    }

    fun loadFavourites() {
        mConnect.getFavourites(headers).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // Without data the old list and showPrimaryList stay as they were.
                val data = response.body()?.data ?: return
                val converter = JsonConverter()
                // The data is turned back into JSON and parsed as a list of favourites to give it
                // that type.
                val list = converter.parse(converter.toJson(data),
                    object : TypeToken<ArrayList<FavPlace.Favourite>>() {}) as ArrayList<*>?
                favourites.clear()
                // Null entries are dropped before the rows see the list.
                if (list != null) favourites.addAll(list.filterNotNull())
                showPrimaryList.set(favourites.isNotEmpty())
                fragment()?.onFavouritesLoaded()
            }

            // A failure is silent and keeps the old list.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            }
        })
    }

    /** Saves the pickup as a favourite under locationName. */
    fun saveLocation() {
        // A null address is sent as an empty string.
        val body = hashMapOf(
            "title" to locationName,
            "address" to (pickupAddress.get() ?: ""),
            "latitude" to pickupLatLng.latitude.toString(),
            "longitude" to pickupLatLng.longitude.toString()
        )
        loading.value = true
        mConnect.addFavourite(headers, body).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                loading.value = false
                val message = response.body()?.message
                // Retrofit calls onResponse for HTTP error codes too, so the list is reloaded
                // after any answer, with the message shown only when one is present.
                if (message != null) getNavigator()?.showMessage(message, null)
                loadFavourites()
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                // A failed request only clears loading; no message is shown.
                loading.value = false
            }
        })
    }
}
