/*
 * Lets the user pick a new trip address on a map. Navigation args seed the view model with a start
 * point, address, trip type, trip id and, for pickups, an optional pickup point. The map is then
 * requested asynchronously; once ready it is styled and centred on that point. Each time the
 * camera settles, its centre becomes the new location and is reverse-geocoded.
 */
package com.aldania.client.drawer.tripAddressChange

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.AddressListAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import unnamed.FragmentTripAddressChangeBinding
import androidx.databinding.ObservableBoolean
import unnamed.TripAddressChangeArgs
import unnamed.TripAddressChangeViewModel
import unnamed.TripAddressFragmentRef
import unnamed.UseCaseStateHolder
import androidx.lifecycle.ViewModelProvider

/**
 * Suppressed because lastLocation is called here without a permission check in this class.
 */
@SuppressLint("MissingPermission")
class TripAddressChangeFrag : BaseFragment<FragmentTripAddressChangeBinding, TripAddressChangeViewModel>(), TripAddressFragmentRef, OnMapReadyCallback {

    lateinit var binding: FragmentTripAddressChangeBinding

    override fun getLayoutId(): Int = R.layout.fragment_trip_address_change

    lateinit var vmProviderFactory: UseCaseStateHolder

    /**
     * Renamed on the JVM so this getter does not clash with the getViewModel() override below. The
     * first access needs vmProviderFactory to be assigned already.
     */
    @get:JvmName("viewModelProperty")
    val viewModel : TripAddressChangeViewModel by lazy { ViewModelProvider(this, vmProviderFactory)[TripAddressChangeViewModel::class.java] }

    override fun getViewModel(): TripAddressChangeViewModel = viewModel

    var adapter: AddressListAdapter? = null

    // ✅ Use by navArgs with access modifier
    private val args by navArgs<TripAddressChangeArgs>()

    private val loadingState =  ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback runs only while this
        // fragment is active. It navigates up on the nav host; when the fragment is detached,
        // safeActivity is null and nothing happens.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    safeActivity?.findNavController(com.aldania.client.R.id.nav_host_fragment)?.navigateUp()
                }
            }
        )
    }

    private lateinit var googleMap: GoogleMap

    /**
     * Centres on viewModel.location, which onViewCreated sets from the args before getMapAsync is
     * called.
     */
    override fun onMapReady(result: GoogleMap) {
        googleMap = result
        viewModel.applyMapStyle(googleMap, context)
        viewModel.moveMapTo(googleMap,viewModel.location.get(), 16f, safeActivity)

        googleMap.setOnCameraIdleListener {
            // The flag is set before the lookup starts, so further idle events while it is true
            // start no new geocode.
            if (loadingState.get().not()){
                loadingState.set(true)
                val target = googleMap.cameraPosition.target
                viewModel.location.set(target)
                viewModel.getAddress(target)
            }
        }

        googleMap.setOnCameraMoveStartedListener {
            // Lifts the cross 50 px over 100 ms, then drops it back over another 100 ms, about 200
            // ms in all.
            binding?.cross?.animate()?.translationY(-50f)?.withEndAction {
                binding?.cross?.animate()?.translationY(0f)?.setDuration(100) }
                ?.setDuration(100)?.start()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        viewModel.setNavigator(this)
        binding.n2.setOnClickListener {
            // Moves the map to the device's last known location
            viewModel.fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    // googleMap is lateinit, so this needs onMapReady to have run before the
                    // click.
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18f)
                    )
                }
            }
        }

        viewModel.location.set(LatLng(args.lat.toDouble(), args.lng.toDouble()))
        viewModel.address.set(args.address)

        // Matching ignores case, so "Drop" gives 2; any other value, such as "rental", gives -1.
        viewModel.tripType.set(
            when {
                args.type.equals("pickup", true) -> 1
                args.type.equals("drop", true) -> 2
                args.type.equals("pickup_rental", true) -> 3
                else -> -1
            }
        )
        viewModel.tripId= args.tripId

        if (args.type.equals("pickup", true) &&
            args.pickupLat.toDoubleOrNull() != null &&
            args.pickupLng.toDoubleOrNull() != null
        ) {
        val pickupLat = args.pickupLat.toDouble()
        val pickupLng = args.pickupLng.toDouble()
        viewModel.pickupLocation = LatLng(pickupLat, pickupLng)
            }

        val mapFragment =
            childFragmentManager.findFragmentById(com.aldania.client.R.id.mapView) as? SupportMapFragment
        mapFragment!!.getMapAsync(this)
        viewModel.fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val layoutManagerOrder = LinearLayoutManager(requireContext())

        // Starts with an empty list and this fragment as its second argument.
        adapter = AddressListAdapter(ArrayList(), this)



        binding.m2.layoutManager = layoutManagerOrder
        binding.m2.itemAnimator = DefaultItemAnimator()
        binding.m2.adapter = adapter
    }

    /** What the search and prediction callbacks reach this screen through. */
    fun viewModel(): TripAddressChangeViewModel = viewModel

    /**
     * Throws UninitializedPropertyAccessException if called before onMapReady; the same holds for
     * getMap.
     */
    fun googleMap(): GoogleMap = googleMap

    fun getMap(): GoogleMap = googleMap

    /**
     * Null when the fragment is not added to an activity.
     */
    fun activityOrNull(): FragmentActivity? = safeActivity

    /**
     * Delegates to the view model with the caller's map, zoom and activity.
     */
    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        viewModel.moveMapTo(map, latLng, zoom, activity)

    // ✅ Safe access helper for activity (handles detached state)
    val safeActivity: androidx.fragment.app.FragmentActivity?
        get() = if (isAdded) requireActivity() else null

}
