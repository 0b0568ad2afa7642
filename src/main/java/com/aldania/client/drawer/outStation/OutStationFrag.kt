/*
 * Shows a map and starts device location updates for it, with a radio group whose check changes go
 * to OutStationCheckedListener. onViewCreated asks the child SupportMapFragment for its map and
 * creates the fused location client on the presenter. onMapReady then stores the map on the
 * presenter, centres it on coordinates saved in shared preferences and applies the map style. When
 * a location provider is on and both location permissions are granted, it starts updates delivered
 * to LocationUpdateCallback. onDestroyView removes those updates again, so they last only as long
 * as the view.
 */
package com.aldania.client.drawer.outStation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.LocationUpdateCallback
import unnamed.OutStationBindingBase
import unnamed.OutStationCheckedListener
import unnamed.OutStationFragmentPresenter
import unnamed.OutStationView
import unnamed.TypesAdapter
import unnamed.ViewModelFactoryProvider

class OutStationFrag : BaseFragment<OutStationBindingBase, OutStationFragmentPresenter>(),
  OutStationView, OnMapReadyCallback {

  /**
   * The renamed getter keeps this property's JVM accessor apart from the public
   * getOutStationViewModel() below.
   */
  @get:JvmName("outStationViewModelProperty")
  private val outStationViewModel: OutStationFragmentPresenter by lazy {
    ViewModelProvider(this, helper)[OutStationFragmentPresenter::class.java]
  }

  lateinit var binding: OutStationBindingBase
  lateinit var helper: ViewModelFactoryProvider

  var typesAdapter: TypesAdapter? = null
  var isLocationEnabled: Boolean = false
  /**
   * Kept so that onDestroyView can remove exactly the callback that was registered.
   */
  private var locationUpdateCallback: LocationUpdateCallback? = null

  override fun getLayoutId(): Int {
      return R.layout.fragment_outstation
    }
  override fun getViewModel(): OutStationFragmentPresenter = outStationViewModel

  fun getOutStationViewModel(): OutStationFragmentPresenter = outStationViewModel

  fun getViewModel5(): OutStationFragmentPresenter = outStationViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val callback = activity ?: return
    callback.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      // When the back stack is empty, the callback disables itself before re-dispatching, so the
      // press goes to the next handler instead of back here.
      override fun handleOnBackPressed() {
        if (parentFragmentManager.backStackEntryCount > 0) {
          parentFragmentManager.popBackStack()
        } else {
          isEnabled = false
          callback.onBackPressedDispatcher.onBackPressed()
        }
      }
    })
  }

  override fun onMapReady(googleMap: GoogleMap) {

    outStationViewModel.map = googleMap
    // A missing or unparsable value gives null; for example "12.5" becomes 12.5, while "abc"
    // becomes null. Both coordinates must parse before the camera is moved.
    val latitude = (outStationViewModel.sharedPrefs.getString("CURRENT_LATITUDE"))?.toDoubleOrNull()
    val longitude = (outStationViewModel.sharedPrefs.getString("CURRENT_LONGITUDE"))?.toDoubleOrNull()
    if (latitude != null && longitude != null) {
      outStationViewModel.moveMapTo(googleMap, LatLng(latitude, longitude), outStationViewModel.zoomLevel, getActivityOrNull())
    }

    // When the fragment is no longer attached, a null context is passed instead of calling
    // requireContext(), which would throw.
    outStationViewModel.applyMapStyle(outStationViewModel.map, if (isAdded) requireContext() else null)
    if (isAdded) {
      val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

      // Check if GPS or Network provider is enabled
      if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
      ) {
        // Both fine and coarse permission must be granted. If either is missing, no updates start
        // and the loading flag stays unchanged.
        if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
          ) == PackageManager.PERMISSION_GRANTED &&
          ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
          ) == PackageManager.PERMISSION_GRANTED
        ) {
          // The interval and the minimum interval are both 1000 ms. The 100 ms maximum delay is
          // below the interval, so updates are not batched. Waiting for an accurate location holds
          // back early low-accuracy fixes.
          val locationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 1000)
            .setWaitForAccurateLocation(true).setMinUpdateIntervalMillis(1000)
            .setMaxUpdateDelayMillis(100).build()

          // The callback to receive location updates
          val locationCallback = LocationUpdateCallback(this, 3)
          // Stored before the request so that onDestroyView can unregister it.
          locationUpdateCallback = locationCallback

          // The loading flag is raised before updates are requested.
          outStationViewModel.isLoading.set(true)
          // onMapReady is called on the main thread, so Looper.myLooper() is the main looper there
          // and updates arrive on it.
          outStationViewModel.fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.myLooper()!!
          )
        }
      }
    }
  }

  override fun onDestroyView() {
    // Removing the updates before super lets them stop while the presenter is still reachable.
    // Setting the field to null makes a second call do nothing.
    locationUpdateCallback?.let { outStationViewModel.fusedLocationClient.removeLocationUpdates(it) }
    locationUpdateCallback = null
    super.onDestroyView()
  }

  /*---------------------------------------------------------------------------------------------*
  * METHOD_NAME : onViewCreated
  * DESCRIPTION : Initially called
  *---------------------------------------------------------------------------------------------*/
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = getBinding()
    outStationViewModel.setNavigator(this as OutStationView)
    binding.backButton.setOnClickListener {
      parentFragmentManager.popBackStack()
    }

    /*---------------------------------------------------------------------------------------------*
       * METHOD_NAME : CheckedChangeListener
       * DESCRIPTION : radioButton Checked Listener
       *---------------------------------------------------------------------------------------------*/

    binding.dropLabel.setOnCheckedChangeListener(OutStationCheckedListener(this))

    (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)!!.getMapAsync(this)
    // onMapReady reads this client, so it depends on this assignment having happened before the
    // map callback arrives.
    outStationViewModel.fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
  }

  /*---------------------------------------------------------------------------------------------*
       * METHOD_NAME : navigateToMapFragment
       * DESCRIPTION : navigate to map fragment
   *---------------------------------------------------------------------------------------------*/
  fun navigateToMapFragment() {
    // findNavController() needs the fragment to be attached. The label check skips the navigation
    // when the current destination is already the one labelled "Map".
    if (isAdded) {
      if (findNavController().currentDestination?.label != "Map") {
        findNavController().navigate(R.id.to_map_fragment, Bundle())
      }
    }
  }

  fun getActivityOrNull(): FragmentActivity? {
    // Returns null instead of letting requireActivity() throw when the fragment is detached.
    return if (isAdded) requireActivity() else null
  }

  fun activityOrNull(): FragmentActivity? = getActivityOrNull()
}
