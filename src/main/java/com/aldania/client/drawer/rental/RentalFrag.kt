/*
 * Shows a map for picking a rental pickup point, loads the rental package types, and hands the
 * chosen ride on to the ride-confirm screen. onViewCreated sets up back and click handling, asks
 * for the map, fetches the types when there is a network, and copies any ride-now or ride-later
 * arguments into rentalViewModel. onMapReady then centres the camera on the position stored in the
 * session, adds camera listeners, and starts fused location updates when a provider is on and both
 * location permissions are granted. rentalViewModel holds all the shared state. Location updates
 * are removed in onDestroyView, and the driver observer is stopped in onDestroy.
 */
package com.aldania.client.drawer.rental

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.BookingDetails
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.BackPressedCallback
import unnamed.ClickHandler
import unnamed.FragmentRentalBinding
import unnamed.LocationObserver
import unnamed.LocationUpdateCallback
import unnamed.RentalCameraListener
import unnamed.RentalResponseCallback
import unnamed.RentalView
import unnamed.RentalViewModel
import unnamed.TypesAdapter
import unnamed.UseCaseStateHolder

class RentalFrag : BaseFragment<FragmentRentalBinding, RentalViewModel>(), RentalView,
    OnMapReadyCallback {

    private lateinit var binding: FragmentRentalBinding
    /**
     * The lazy delegate gives this private property a JVM getter, and renaming it keeps that
     * getter from clashing with the public getRentalViewModel() below.
     */
    @get:JvmName("rentalViewModelProperty")
    private val rentalViewModel by lazy { ViewModelProvider(this, navigationHelper)[RentalViewModel::class.java] }
    lateinit var navigationHelper: UseCaseStateHolder
    lateinit var locationHelper: TypesAdapter
    /**
     * startLocationObserver reads this field. It does not read rentalViewModel.rideNow, which the
     * arguments fill.
     */
    var rideNow = false
    var locationObserver: LocationObserver? = null
    /**
     * This is kept so that onDestroyView removes exactly the callback that onMapReady registered.
     */
    private var locationUpdateCallback: LocationUpdateCallback? = null

    override fun getViewModel(): RentalViewModel {
        return rentalViewModel
    }

    fun getRentalViewModel(): RentalViewModel = rentalViewModel

    /**
     * This returns null once the fragment is detached, where requireActivity() would throw.
     */
    fun activityOrNull(): FragmentActivity? = if (isAdded) requireActivity() else null

    override fun getLayoutId(): Int = R.layout.fragment_rental

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as the lifecycle owner, the dispatcher drops the callback when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 27))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // This must run before the getNavigator() casts below, which expect this fragment back.
        rentalViewModel.setNavigator(this)
        binding.run { rentalBackButton.setOnClickListener(ClickHandler(this@RentalFrag, 26)) }

        (childFragmentManager.findFragmentById(R.id.map_view_rental) as? SupportMapFragment)!!.getMapAsync(
            this
        )

        // onMapReady and onDestroyView both use this client to add and remove location updates.
        rentalViewModel.fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        // Fetch the rental packages, or tell the user that there is no internet
        val rentalNavigator = rentalViewModel.getNavigator() as RentalFrag
        // When the fragment is not added, context is null, and neither the fetch nor the
        // no-internet dialog happens.
        val context = if (rentalNavigator.isAdded) rentalNavigator.requireContext() else null
        if (context != null) {
            if (AppUtils.isNetworkAvailable(context)) {
                // Locale.ROOT keeps the lowercasing the same in every device locale, giving
                // "rental". RentalResponseCallback gets the view model to put the result in.
                rentalViewModel.connectionManager.getRentalTypes(
                    rentalViewModel.headers,
                    "RENTAL".lowercase(Locale.ROOT)
                ).enqueue(RentalResponseCallback(rentalViewModel))
            } else {
                AppUtils.showMessageDialog(
                    (rentalViewModel.getNavigator() as RentalFrag).getActivityIfAdded(),
                    rentalViewModel.getTranslationModel().txt_NoInternet_title
                )
            }
        }

        // Each key is copied only if it is present. A missing key leaves the view model's value as
        // it was, and a null string becomes "". Note that uiTime comes from the key
        // "ui_ride_date".
        arguments?.let {
            if (it.containsKey("RIDE_NOW")) {
                rentalViewModel.rideNow = it.getBoolean("RIDE_NOW")
            }
            if (it.containsKey("RIDE_LATER")) {
                rentalViewModel.rideLaterDate = it.getString("RIDE_LATER") ?: ""
            }
            if (it.containsKey("ride_date")) {
                rentalViewModel.date = it.getString("ride_date") ?: ""
            }
            if (it.containsKey("ride_time")) {
                rentalViewModel.time = it.getString("ride_time") ?: ""
            }
            if (it.containsKey("ui_ride_date")) {
                rentalViewModel.uiTime = it.getString("ui_ride_date") ?: ""
            }
        }


    }

    override fun onMapReady(googleMap: GoogleMap) {

        // If either stored value is missing or is not a number, for example "abc" giving null, the
        // camera stays where it is.
        val lat = rentalViewModel.appSession.getString("CURRENT_LATITUDE")?.toDoubleOrNull()
        val lng = rentalViewModel.appSession.getString("CURRENT_LONGITUDE")?.toDoubleOrNull()

        if (lat != null && lng != null) {
            rentalViewModel.moveMapTo(
                googleMap,
                LatLng(lat, lng),
                rentalViewModel.defaultZoom,
                getActivityIfAdded()
            )
        }

        rentalViewModel.isMoving = false

        rentalViewModel.map = googleMap
        rentalViewModel.applyMapStyle(rentalViewModel.map, context)
        rentalViewModel.map?.setOnCameraMoveStartedListener(
            RentalCameraListener(
                this
            )
        )
        rentalViewModel.map?.setOnCameraIdleListener(RentalCameraListener(this))

        // requireContext() throws on a detached fragment, so every step below needs this check.
        if (isAdded) {

            val lm =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Check if GPS or network location is enabled
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Fine and coarse permission must both be granted. If either is missing, no
                // updates start, and nothing here asks for them.
                if (checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // This asks for high accuracy every 1000 ms, at most once per 1000 ms. A max
                    // delay of 100 ms, below the interval, means updates are sent as they come and
                    // not batched.
                    var locationRequest: LocationRequest =
                        LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000)
                            .setWaitForAccurateLocation(true)
                            .setMinUpdateIntervalMillis(1000)
                            .setMaxUpdateDelayMillis(100)
                            .build()
                    val callback = LocationUpdateCallback(this, 4)
                    locationUpdateCallback = callback
                    // The map callback runs on the main thread, so myLooper() is non-null and
                    // updates are delivered on the main thread too.
                    rentalViewModel.fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        callback,
                        Looper.myLooper()!!
                    )
                }
            }

        }

    }

    override fun onDestroyView() {
        // Setting the field to null afterwards means a second onDestroyView does not remove the
        // callback again.
        locationUpdateCallback?.let { rentalViewModel.fusedLocationClient.removeLocationUpdates(it) }
        locationUpdateCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is stopped only here, so it can outlive the view until the fragment itself
        // is destroyed.
        locationObserver?.stop()
    }

    fun getActivityIfAdded(): FragmentActivity? = if (isAdded) requireActivity() else null


    fun navigateToMap() {
        // Prevent duplicate navigation
        val currentDestination =
            findNavController().currentDestination
        // A null destination does not equal "Map", so in that case it still navigates.
        if (currentDestination?.label != "Map") {

            findNavController()
                .navigate(R.id.to_map_fragment, Bundle())
        }
    }

    /** The time picked for a rental later: kept as the map's ride-later arguments are, then on to confirm. */
    fun onDateTimeSelected(dateTime: String, date: String, time: String, displayText: String) {
        // rideNow is set to false so that navigateToRideConfirm copies the ride-later fields that
        // follow.
        rentalViewModel.rideNow = false
        rentalViewModel.rideLaterDate = dateTime
        rentalViewModel.date = date
        rentalViewModel.time = time
        rentalViewModel.uiTime = displayText
        navigateToRideConfirm()
    }

    fun navigateToRideConfirm() {
        // Create a default BookingDetails using the CREATOR
        val parcel = android.os.Parcel.obtain()
        // The fields set below are overwritten. Any others keep whatever CREATOR builds from an
        // empty parcel.
        val bookingDetails = BookingDetails.CREATOR.createFromParcel(parcel).apply {
            pickupLat = rentalViewModel.pickupLatLng?.latitude
            pickupLng = rentalViewModel.pickupLatLng?.longitude
            pickupAddress = rentalViewModel.addressText.get()
            isRideNow = rentalViewModel.rideNow
            // For ride-now bookings the ride-later fields keep what the CREATOR gave them.
            if (!rentalViewModel.rideNow) {
                rideLaterDate = rentalViewModel.rideLaterDate
                date = rentalViewModel.date
                time = rentalViewModel.time
                uiTime = rentalViewModel.uiTime
            }
            typeSlug = rentalViewModel.typeSlug
        }
        // bookingDetails has already been read out, so the parcel can go back to the pool.
        parcel.recycle()
        if (isAdded) {
            // Prevent duplicate navigation
            val currentDestination =
                findNavController().currentDestination
            // Navigating only from the rental destination stops a second tap, made after leaving,
            // from pushing the confirm screen twice.
            if (currentDestination?.label == getString(R.string.label_rental)) {

                // The slug is cleared after being copied, so a later confirm from here carries an
                // empty slug unless a type is picked again.
                rentalViewModel.typeSlug = ""
                findNavController()
                    .navigate(R.id.rental_to_ride_confirm, Bundle().apply {
                        putParcelable("bookingDetails", bookingDetails)
                    })
            }
        }

    }

    fun startLocationObserver() {
        // Only start observer if fragment is added and active
        if (!isAdded || !rideNow || rentalViewModel.pickupLatLng == null) return

        // The provider string only labels this Location. Only the coordinates are set.
        val bookingLocation = Location("Observing location").apply {
            latitude = rentalViewModel.pickupLatLng!!.latitude
            longitude = rentalViewModel.pickupLatLng!!.longitude
        }
        // The old observer is stopped before it is replaced, so at most one runs at a time.
        locationObserver?.stop()
        locationObserver = LocationObserver(
            bookingLocation,
            rentalViewModel.appSession.getString("SEARCH_RADIUS")?.toDoubleOrNull() ?: 3.0
        )
        // Start observer with a listener to notify when a driver is nearby
        if (isAdded) {
            // Both callbacks only log. lifecycleScope cancels their launches once the fragment is
            // destroyed.
            locationObserver!!.start(object : LocationObserver.DriverNearbyListener {
                override fun onDriverNearby() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        Log.d(
                            "DriverObserver",
                            "yes! driver found"
                        )
                    }
                }

                override fun onNoDriversNearby() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        Log.e(
                            "NoDrivers",
                            "No nearby drivers found."
                        )
                    }
                }
            })
        }
    }

}
