/*
 * Lets the user choose a new drop point, typed or picked on the map, and hands it back to the
 * previous screen. onViewCreated wires the back button and the prediction list, gives the view
 * model a fused location client and requests the map. onMapReady styles the map, centres it on
 * currentLatLng and registers RideConfirmMapListener. The view model holds the chosen point in
 * source and its text in addressText. confirmAddress writes both into the previous back stack
 * entry's saved state, then pops this screen.
 */
package com.aldania.client.drawer.rideConfirm.changeAddress

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.AddressListAdapter
import unnamed.ClickHandler
import unnamed.Navigator
import unnamed.RideConfirmChangeAddressBinding
import unnamed.RideConfirmMapListener
import unnamed.SignUpViewModel
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

/**
 * Changes the drop of the ride being confirmed: the address is typed (place predictions) or picked
 * by moving the map, whose idle centre is resolved to an address.
 */
class RideConfirmChangeAddress : BaseFragment<RideConfirmChangeAddressBinding, SignUpViewModel>(), Navigator, OnMapReadyCallback {

    /**
     * Must be injected before viewModel is first read, because the lazy block uses it.
     */
    lateinit var viewModelFactory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    lateinit var binding: RideConfirmChangeAddressBinding
    lateinit var adapter: AddressListAdapter
    /**
     * The JVM name stops this property's getter from clashing with the getMap() method below.
     */
    @get:JvmName("mapProperty")
    var map: GoogleMap? = null

    /** Set by a camera move that the user started, so only those moves look up an address. */
    val isUserMoving = ObservableBoolean(false)

    /**
     * The JVM name stops this property's getter from clashing with the getViewModel() override.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: SignUpViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SignUpViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.ride_confirm_change_address

    override fun getViewModel(): SignUpViewModel = viewModel

    fun viewModel(): SignUpViewModel = viewModel

    fun getMap(): GoogleMap? = map

    fun googleMap(): GoogleMap? = map

    /**
     * Passes the map and activity to the view model as arguments for each call.
     */
    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        viewModel.moveMapTo(map, latLng, zoom, activity)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        viewModel.navigator = this
        binding.backImg.setOnClickListener(ClickHandler(this, 28))

        adapter = AddressListAdapter(ArrayList(), this)
        binding.searchRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRecycler.itemAnimator = DefaultItemAnimator()
        binding.searchRecycler.adapter = adapter

        // Built from the host activity and kept by the view model for its location requests.
        viewModel.fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView_rideConfirm_search) as? SupportMapFragment
        // Registers this fragment as the OnMapReadyCallback; if the map fragment is missing from
        // the layout, the map never arrives.
        mapFragment?.getMapAsync(this)
    }

    /** Hands the address under the map back to the ride confirm screen (its saved state) and returns there. */
    fun confirmAddress() {
        // Without a chosen point, nothing is returned and the back stack is left as it is.
        val latLng = viewModel.source.get() ?: return
        val navController = NavHostFragment.findNavController(this)
        // The previous entry's SavedStateHandle outlives this pop, so that screen can read
        // change_address and change_latlng when it shows again; with no previous entry the write
        // is skipped but the pop still happens.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("change_address", viewModel.addressText.get())
            set("change_latlng", latLng)
        }
        navController.popBackStack()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        viewModel.applyMapStyle(googleMap, context)
        // Centres at zoom 16 on the current position; the activity is null when the fragment is
        // detached.
        viewModel.moveMapTo(googleMap, viewModel.currentLatLng.get(), 16f, if (isAdded) requireActivity() else null)
        val listener = RideConfirmMapListener(this)
        // One listener instance takes both the idle and the move-start events.
        googleMap.setOnCameraIdleListener(listener)
        googleMap.setOnCameraMoveStartedListener(listener)
    }
}
