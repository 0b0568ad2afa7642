/*
 * Shows a map and a list of place predictions for choosing an outstation address. onViewCreated
 * registers this fragment as the view model's navigator, requests the map asynchronously, gives
 * the view model a fused location client and attaches an initially empty AddressListAdapter to the
 * recycler view. Later, onMapReady stores the map, sets the pickup point from the session's saved
 * coordinates, styles and centres the map, and installs a camera-idle listener. googleMap can only
 * be read after onMapReady has run.
 */
package com.aldania.client.drawer.outStation.outstationSearchPlace

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment

import unnamed.AddressListAdapter
import unnamed.BackPressedCallback
import unnamed.ClickHandler
import unnamed.FragmentViewModelInitializer
import unnamed.HandleStore
import unnamed.ManagerState
import unnamed.OutStationResponseHandler
import unnamed.OutStationSearchNavigator
import unnamed.SearchCameraIdleListener
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class OutStationSearchFragment : BaseFragment<ManagerState, OutStationResponseHandler>(), OutStationSearchNavigator, OnMapReadyCallback {

    private lateinit var binding: ManagerState
    private lateinit var googleMap: GoogleMap
    private val viewModelLazy  = lazy(FragmentViewModelInitializer(this, 1))
    lateinit var adapter: AddressListAdapter
    var mapInitialized = false
    @JvmField
    var backHandler: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    override fun getLayoutId() = R.layout.outstation_serach_fragment

    override fun getViewModel(): OutStationResponseHandler = getOutStationViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 21))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        getOutStationViewModel().setNavigator(this)

        val clickHandler = ClickHandler(this, 21)
        binding.backButton.setOnClickListener(clickHandler)
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView_outstation_search) as? SupportMapFragment
        // The !! throws if the layout holds no SupportMapFragment with this id; onMapReady runs
        // later, once the map is available.
        mapFragment!!.getMapAsync(this)

        // Assigned here in onViewCreated, before onMapReady runs for this view.
        getOutStationViewModel().locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val layoutManager = LinearLayoutManager(requireContext())
        val arrayList = arrayListOf<AutocompletePrediction>()
        adapter = AddressListAdapter(arrayList, this)

        binding.recyclerView
            .apply {
                setLayoutManager(layoutManager)
                itemAnimator = DefaultItemAnimator()
                // The qualified reference is needed because inside apply the bare name adapter
                // resolves to the RecyclerView's own adapter property.
                adapter = this@OutStationSearchFragment.adapter
            }
    }

    /**
     * Returns null once the fragment is detached, where requireActivity would throw
     * IllegalStateException.
     */
    val safeActivity: FragmentActivity? get() = if (isAdded) requireActivity() else null
    /**
     * Throws UninitializedPropertyAccessException if called before onMapReady has assigned
     * googleMap.
     */
    fun getgoogleMap(): GoogleMap = googleMap
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        getOutStationViewModel().pickupLatLng.set(
            getOutStationViewModel().session.getString("CURRENT_LATITUDE")?.toDouble()
                ?.let { LatLng(it, getOutStationViewModel().session.getString("CURRENT_LONGITUDE")!!.toDouble()) }
        )
        getOutStationViewModel().applyMapStyle(getgoogleMap(), context)
        // Centres on the pickup point just set, at zoom 16. safeActivity is null if the fragment
        // was detached before the map became ready.
        getOutStationViewModel().moveMapTo(getgoogleMap(), getOutStationViewModel().pickupLatLng.get(), 16.0f, safeActivity)
        getgoogleMap().setOnCameraIdleListener(SearchCameraIdleListener(this))
    }

    /**
     * Casts the lazily built instance, so every caller shares one view model.
     */
    fun getOutStationViewModel(): OutStationResponseHandler = viewModelLazy.value as OutStationResponseHandler

}
