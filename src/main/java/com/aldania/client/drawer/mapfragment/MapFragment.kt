/*
 * Hosts a Google map that starts at the saved coordinates and, when location is on and permitted,
 * follows high-accuracy device updates. onViewCreated stores the fused location client in the view
 * model and asks for the map; onMapReady then uses that client to register a single update
 * callback, which onDestroyView removes. The fragment also shows a bottom sheet for saving the
 * pickup as a favourite, watches a radius around the camera position while observing is true,
 * lists saved places, and opens the rental screen with a chosen time.
 */
package com.aldania.client.drawer.mapfragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import kotlin.jvm.internal.Ref
import unnamed.AddressShortcutClickListener
import unnamed.BackPressedCallback
import unnamed.CallbackAdapter
import unnamed.CameraState
import unnamed.DialogDismissListener
import unnamed.FavPlaceListAdapter
import unnamed.FavouriteClickTarget
import unnamed.FragmentDismissListener
import unnamed.FragmentHost
import unnamed.LocationObserver
import unnamed.LocationUpdateCallback
import unnamed.MapBinding
import unnamed.MapCameraListener
import unnamed.MapNameClickListener
import unnamed.MapViewModel
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda
import unnamed.ActivityComponent

class MapFragment : BaseFragment<MapBinding, MapViewModel>(), FragmentHost, OnMapReadyCallback, Navigator,
    FavouriteClickTarget {
    override fun getLayoutId(): Int {
        return R.layout.fragment_map
    }

    var cameraState: CameraState? = null
    /**
     * Set in onMapReady; reading it earlier throws.
     */
    lateinit var googleMap: GoogleMap
    private val viewModelLazy = lazy(ViewModelFactoryLambda(this, 21))
    val mapViewModel: MapViewModel
        @JvmName("mapViewModelValue") get() = viewModelLazy.value as MapViewModel
    lateinit var _binding: MapBinding
    /**
     * Set the first time the save sheet is shown, and while it stays true showSaveFavoriteSheet
     * builds the dialog without showing it.
     */
    var bottomSheetShown = false
    override fun getViewModel(): MapViewModel = mapViewModel
    @JvmField var navigator: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 16))
    }

    var locationObserver: LocationObserver? = null
    /**
     * startLocationObserving does nothing unless this is true.
     */
    var observing: Boolean = false
    var mapLayer: FavPlaceListAdapter? = null
    var shouldAnimate = false
    override fun onDestroy() {
        super.onDestroy()
        // Ends the radius watch started by startLocationObserving.
        locationObserver?.stopObserving()
    }

    private var locationUpdateCallback: LocationUpdateCallback? = null

    override fun onDestroyView() {
        // Stops updates with the view, and clearing the field keeps onMapReady from removing the
        // same callback again.
        locationUpdateCallback?.let { mapViewModel.fusedLocationClient.removeLocationUpdates(it) }
        locationUpdateCallback = null
        super.onDestroyView()
    }

    /**
     * The lint check is suppressed because both location permissions are checked at run time
     * before updates are requested.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The map is kept even when the fragment is detached, but nothing else is done then.
        if (!isAdded) return
        val currentLatitude =
            mapViewModel.utils.loadFromPreference("CURRENT_LATITUDE")?.toDoubleOrNull()
        val currentLongitude =
            mapViewModel.utils.loadFromPreference("CURRENT_LONGITUDE")?.toDoubleOrNull()
        // Both values must parse; for example "abc" for either one gives null and the camera stays
        // where it is.
        if (currentLatitude != null && currentLongitude != null) {
            val latLng = LatLng(currentLatitude, currentLongitude)

            mapViewModel.moveMapTo(map, latLng,mapViewModel.currentZoom,requireActivity())
        }
        mapViewModel.isMapLoading.value = false
        mapViewModel.googleMap = map
        mapViewModel.applyMapStyle(googleMap, requireContext())
        googleMap.setOnCameraMoveStartedListener(MapCameraListener(this))
        googleMap.setOnCameraIdleListener(MapCameraListener(this))
        if (isAdded) {
            val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either the GPS or the network provider being on is enough.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                val context = requireContext()
                // Updates are requested only when both fine and coarse location are granted.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Asks for a fix every 1000 ms, never faster than 1000 ms, with at most 100 ms
                    // delay, which is below the interval, so fixes are not batched.
                    val locationRequest = LocationRequest
                        .Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000)
                        .setWaitForAccurateLocation(true)
                        .setMinUpdateIntervalMillis(1000)
                        .setMaxUpdateDelayMillis(100)
                        .build()
                    // Any earlier callback is removed first, so a second onMapReady leaves only
                    // one registered.
                    locationUpdateCallback?.let { mapViewModel.fusedLocationClient.removeLocationUpdates(it) }
                    val updateCallback = LocationUpdateCallback(this, 1)
                    locationUpdateCallback = updateCallback
                    // Updates arrive on the looper of the calling thread, and this throws if that
                    // thread has none.
                    mapViewModel.fusedLocationClient.requestLocationUpdates(
                        locationRequest, updateCallback, Looper.myLooper()!!
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen sets conductUiState to false and hides the keyboard.
        mapViewModel.conductUiState.value = false
        BaseFragment.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = getBinding()
        mapViewModel.setNavigator(this)
        mapViewModel.checkForRidesAvailable()
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
        // Throws if the layout has no SupportMapFragment under that id.
        mapFragment!!.getMapAsync(this)
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        mapViewModel.fusedLocationClient = fusedLocationClient
        // The text view must be selected for marquee scrolling to run.
        _binding.pickupAddressText.isSelected = true
    }

    /**
     * Gives null when detached instead of throwing like requireContext.
     */
    fun getSafeContext(): Context? {
        return if (isAdded) requireContext() else null
    }

    fun showSaveFavoriteSheet() {
        // The place name is cleared each time the sheet is built.
        mapViewModel.bottomSheetPlaceName = ""
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.save_favorite_bottom_sheet)

        if(!bottomSheetShown){
            dialog.show()
            bottomSheetShown = true
        }

        val title = dialog.findViewById<TextView>(R.id.title)
        val address = dialog.findViewById<TextView>(R.id.address)
        val radioButtonHome = dialog.findViewById<RadioButton>(R.id.radio_button_home)
        val radioButtonWork = dialog.findViewById<RadioButton>(R.id.radio_button_work)
        val radioButtonOther = dialog.findViewById<RadioButton>(R.id.radio_button_other)
        val placeName = dialog.findViewById<EditText>(R.id.place_name)
        val cancel = dialog.findViewById<MaterialButton>(R.id.cancel)
        val save = dialog.findViewById<MaterialButton>(R.id.save)
        // Every label comes from the text fields of mapViewModel.binding; any view missing from
        // the layout is skipped by the safe calls.
        title?.text = mapViewModel.binding.txt_save_as_fav
        address?.text = mapViewModel.pickAddress
        radioButtonHome?.text = mapViewModel.binding.txt_Home
        radioButtonWork?.text = mapViewModel.binding.txt_Work
        radioButtonOther?.text = mapViewModel.binding.txt_Other
        placeName?.hint = mapViewModel.binding.txt_place_name_enter
        cancel?.text = mapViewModel.binding.text_cancel
        save?.text = mapViewModel.binding.txt_save
        // One shared flag that the save listener and all three radio listeners read and write.
        val isFavSaved = Ref.BooleanRef()
        cancel?.setOnClickListener(DialogDismissListener(dialog, 2))
        // Set click listeners for the buttons
        save?.setOnClickListener(MapNameClickListener(isFavSaved, placeName, this, dialog))
        // The last argument, 0, 1 or 2, tells the shared listener type which radio button it
        // serves.
        radioButtonHome?.setOnClickListener(
            AddressShortcutClickListener(
                this,
                placeName,
                isFavSaved,
                0
            )
        )
        radioButtonWork?.setOnClickListener(
            AddressShortcutClickListener(
                this,
                placeName,
                isFavSaved,
                1
            )
        )
        radioButtonOther?.setOnClickListener(
            AddressShortcutClickListener(
                this,
                placeName,
                isFavSaved,
                2
            )
        )
        dialog.setOnDismissListener(FragmentDismissListener(this,1))
    }
    /**
     * Replaces any running observer with one centred on the current camera position.
     */
    fun startLocationObserving() {
        if (isAdded) {
            if (observing) {
                // The provider string is only a label for this hand-built Location.
                val location = Location("Observing location")
                location.latitude = mapViewModel.cameraLocation.latitude
                location.longitude = mapViewModel.cameraLocation.longitude
                locationObserver?.stopObserving()
                // The radius is SEARCH_RADIUS from preferences, or 3.0 when missing or unparsable.
                locationObserver = LocationObserver(
                    location,
                    mapViewModel.utils.loadFromPreference("SEARCH_RADIUS")?.toDoubleOrNull() ?: 3.0
                )
                val callback = CallbackAdapter(this, 14)
                if (isAdded) {
                    locationObserver!!.startObserving(callback)
                }
            }
        }
    }

    var isBusy = false

    /**
     * Both this and mapState return the same view model.
     */
    fun getMapViewModel(): MapViewModel = mapViewModel

    /** The map's state that the driver markers are drawn from. */
    fun mapState(): MapViewModel = mapViewModel

    /** Shows the saved places under the pickup once they are loaded. */
    fun onFavouritesLoaded() {
        if (!isAdded) return
        val items = mapViewModel.favourites
        _binding.primaryList.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter over the current favourites replaces the previous one on each call.
        mapLayer = FavPlaceListAdapter(items, this, 0)
        _binding.primaryList.adapter = mapLayer
    }

    /**
     * The date and time picked for a rental from the map: the rental screen opens for that time,
     * or for now when no time was picked.
     */
    fun onDateTimeSelected(dateTime: String, date: String, time: String, displayText: String) {
        if (!isAdded) return
        val bundle = Bundle()
        // An empty dateTime means now: for example, "" stores only RIDE_NOW = true, while a
        // non-empty value stores RIDE_NOW = false plus the four time strings.
        bundle.putBoolean("RIDE_NOW", dateTime.isEmpty())
        if (dateTime.isNotEmpty()) {
            bundle.putString("RIDE_LATER", dateTime)
            bundle.putString("ride_date", date)
            bundle.putString("ride_time", time)
            bundle.putString("ui_ride_date", displayText)
        }
        NavHostFragment.findNavController(this).navigate(R.id.map_to_rental, bundle, null)
    }
}
