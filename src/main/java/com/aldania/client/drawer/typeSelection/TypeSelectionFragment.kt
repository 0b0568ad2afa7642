/*
 * Shows a booking's pickup, drop and optional stop on a map, loads the list of vehicle types, and
 * passes the chosen booking on to the ride-confirm screen. onViewCreated copies the booking from
 * the arguments into the presenter, registers this fragment as its navigator, asks the map
 * fragment for its map and starts the vehicle-type request. onMapReady then fits the camera, adds
 * markers and sends a directions request built from the same coordinates. The presenter holds all
 * shared state: coordinates, addresses, the selected slug and the ride-later values that
 * onDateTimeSelected fills in before navigateToRideConfirm copies them into a BookingDetails.
 */
package com.aldania.client.drawer.typeSelection

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.BookingDetails
import retrofit2.Callback
import unnamed.AppUtils
import androidx.navigation.fragment.NavHostFragment as DebugFlags
import unnamed.EmojiCompatCallbackHolder
import unnamed.GeocoderCompat
import unnamed.TypeSelectionBinding
import unnamed.TypeSelectionView
import unnamed.TypesAdapter
import unnamed.UseCaseStateHolder
import unnamed.VehicleTypesPresenter

class TypeSelectionFragment :
    BaseFragment<TypeSelectionBinding, VehicleTypesPresenter>(),
    TypeSelectionView, OnMapReadyCallback {

    /**
     * Must be assigned before vm is first read, because the lazy provider below passes it to
     * ViewModelProvider.
     */
    lateinit var viewModelFactory: UseCaseStateHolder

    /**
     * Returns the same presenter instance as vm.
     */
    val typeSelectionViewModel: VehicleTypesPresenter
        get() = vm
    /**
     * Built on first access and scoped to this fragment, so every later read gets the same
     * instance.
     */
    private val vm: VehicleTypesPresenter by lazy {
        ViewModelProvider(this, viewModelFactory)[VehicleTypesPresenter::class.java]
    }

    /**
     * Assigned in onViewCreated from getBinding(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TypeSelectionBinding
     var callback: TypesAdapter? = null
    override fun getLayoutId(): Int {
       return R.layout.fragment_type_selection
    }

    override fun getViewModel(): VehicleTypesPresenter {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dispatcher = activity?.onBackPressedDispatcher
        // Tied to this fragment's lifecycle, so system back follows the same rule as the back button
        // while this screen is active.
        dispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun onDestroy() {
        // Each time this fragment is destroyed, the holder's shared fields are put back to these
        // values before the base class runs its teardown.
        EmojiCompatCallbackHolder.isMyself = true
        EmojiCompatCallbackHolder.userName = ""
        EmojiCompatCallbackHolder.countryCode = ""
        EmojiCompatCallbackHolder.phoneNumber = ""
        super.onDestroy()
    }

    override fun onMapReady(map: GoogleMap) {

        // Kept on the presenter so the map can be reached through vm.map outside this callback.
        vm.map = map

        // The camera is moved only when the fragment is attached and both route ends are known.
        // With a stop, the bounds cover all three points; otherwise they cover only pickup and
        // drop.
        if ((vm.navigator as TypeSelectionFragment).getSafeContext() != null && vm.originLatLng != null && vm.destinationLatLng != null) {
            if (vm.currentLatLng!=null) {
                val b = LatLngBounds.builder()
                    .include(vm.originLatLng!!)
                    .include(vm.destinationLatLng!!)
                    .include(vm.currentLatLng!!)
                    .build()
                // The second argument is the padding in pixels kept between the bounds and the map
                // edges.
                vm.map?.animateCamera(CameraUpdateFactory.newLatLngBounds(b, 100))
            }
            else{
                val b = LatLngBounds.builder()
                    .include(vm.originLatLng!!)
                    .include(vm.destinationLatLng!!)
                    .build()
                vm.map?.animateCamera(CameraUpdateFactory.newLatLngBounds(b, 100))
            }

        }

        // Each marker is added only when its coordinate is set and the icon could be built; the
        // marker titles come from the presenter's address fields.
        if (vm.originLatLng != null) {
            val pickupIcon = AppUtils.getMarkerIcon(
                (vm.navigator as TypeSelectionFragment).getSafeContext(),
                R.drawable.ic_pickup_streched
            )
            if (pickupIcon != null) {
                vm.map?.addMarker(
                    MarkerOptions()
                        .position(vm.originLatLng!!)
                        .title(vm.pickupAddress.get())
                        .icon(pickupIcon)
                )
            }
        }

        if (vm.destinationLatLng != null) {
            val dropIcon = AppUtils.getMarkerIcon(
                (vm.navigator as TypeSelectionFragment).getSafeContext(),
                R.drawable.ic_drop_marker
            )
            if (dropIcon != null) {
                vm.map?.addMarker(
                    MarkerOptions()
                        .position(vm.destinationLatLng!!)
                        .title(vm.dropAddress.get())
                        .icon(dropIcon)
                )
            }
        }


        // The stop marker reuses the drop icon. currentLatLng is set only when the stop flag was
        // true in the arguments.
        if (vm.hasSelection.get()&&vm.currentLatLng!=null) {
            val pickupIcon = AppUtils.getMarkerIcon(
                (vm.navigator as TypeSelectionFragment).getSafeContext(),
                R.drawable.ic_drop_marker
            )
            if (pickupIcon != null) {
                vm.map?.addMarker(
                    MarkerOptions()
                        .position(vm.currentLatLng!!)
                        .title(vm.stopAddress.get())
                        .icon(pickupIcon)
                )
            }
        }

        // With a stop, the request adds way_lat/way_lng; otherwise it sends only the four pickup
        // and drop keys. For example, a pickup at 12.9, 77.6 is sent as origin_lat "12.9" and
        // origin_lng "77.6". The response goes to vm.retryAction.
        if (vm.hasSelection.get() && vm.currentLatLng != null) {
            if (vm.originLatLng!=null&&vm.destinationLatLng!=null&&vm.currentLatLng!=null&&(vm.navigator as TypeSelectionFragment).getSafeContext()!=null){
                val map = HashMap<String,String>()
                map["origin_lat"] = vm.originLatLng!!.latitude.toString()
                map["origin_lng"] = vm.originLatLng!!.longitude.toString()
                map["drop_lat"] = vm.destinationLatLng!!.latitude.toString()
                map["drop_lng"] = vm.destinationLatLng!!.longitude.toString()
                map["way_lat"] = vm.currentLatLng!!.latitude.toString()
                map["way_lng"] = vm.currentLatLng!!.longitude.toString()
                AppUtils.sendGet(
                    mConnection = vm.connection3,
                    header = vm.headers, params = map, directionCallback = vm.retryAction
                )
            }
        }
        else{
            if (vm.originLatLng!=null&&vm.destinationLatLng!=null&&(vm.navigator as TypeSelectionFragment).getSafeContext()!=null){
                val map = HashMap<String,String>()
                map["origin_lat"] = vm.originLatLng!!.latitude.toString()
                map["origin_lng"] = vm.originLatLng!!.longitude.toString()
                map["drop_lat"] = vm.destinationLatLng!!.latitude.toString()
                map["drop_lng"] = vm.destinationLatLng!!.longitude.toString()

                AppUtils.sendGet(
                    mConnection = vm.connection3,
                    header = vm.headers, params = map, directionCallback = vm.retryAction
                )
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // This must run before getMapAsync and the network check, because onMapReady and the check
        // below both cast vm.navigator to a fragment.
        vm.navigator = this

        binding.backImg.setOnClickListener{ navigateBack() }

        // ========== READ ARGUMENTS ==========
        arguments?.let {
            // The "id" value selects the back behaviour: "ConfirmDestinationFragment" pops the
            // back stack, and any other value (including none) goes to the map screen.
            vm.vehicleName = it.getString("id").orEmpty()

            // From API 33 on, the booking is read through GeocoderCompat. Older versions use the
            // untyped getParcelable with a safe cast, so a missing or wrong-typed value gives
            // null.
            val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GeocoderCompat.getBookingDetails(it) as BookingDetails?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("bookingDetails") as? BookingDetails
            }

            // With null details, the stop flag is false and all three addresses are empty; a
            // coordinate is set only when both its latitude and longitude are present.
            vm.hasSelection.set(details?.isStopAdded ?: false)
            vm.pickupAddress.set(details?.pickupAddress.orEmpty())
            vm.dropAddress.set(details?.dropAddress.orEmpty())
            vm.stopAddress.set(details?.stopAddress.orEmpty())
            if (details?.pickupLat!=null&&details.pickupLng!=null){
                vm.originLatLng = LatLng(details.pickupLat!!,details.pickupLng!!)
            }
            if (details?.dropLat!=null&&details.dropLng!=null){
                vm.destinationLatLng = LatLng(details.dropLat!!,details.dropLng!!)
            }
            if (vm.hasSelection.get() && details?.stopLat!=null && details.stopLng!=null){
                vm.currentLatLng = LatLng(details.stopLat!!,details.stopLng!!)
            }
        }

        val map = childFragmentManager.findFragmentById(R.id.type_map) as? SupportMapFragment
        // getMapAsync delivers the map to onMapReady once it is ready.
        map!!.getMapAsync(this)

        // When offline, no request is made and loading stays as it was; only the translated
        // no-internet dialog is shown.
        if ((vm.navigator as BaseFragment<*, *>).isNetworkAvailable()) {
            vm.loading.setValue(true)
            // The response is handled by vm.callback.
            vm.connection3.getVehicleTypes(vm.headers)
                .enqueue(vm.callback)
        } else {
            AppUtils.showMessageDialog(
                (vm.navigator as TypeSelectionFragment).activity,
                vm.translationModel.txt_NoInternet_title
            )
        }
    }

    fun navigateBack() {
        if (vm.vehicleName=="ConfirmDestinationFragment"){
            DebugFlags.findNavController(this).popBackStack()
        }
        else{
            DebugFlags.findNavController(this).navigate(R.id.to_map_fragment,
                Bundle(),null)
        }
    }

    /**
     * Returns null once the fragment is detached, so callers can skip map and network work after
     * the screen is gone.
     */
    fun getSafeContext(): Context? {
        return if (isAdded) requireContext() else null
    }
    /**
     * Copies the presenter state into a BookingDetails. isRideNow mirrors isFirstLoad, so the four
     * ride-later fields are copied only after onDateTimeSelected has set isFirstLoad to false. The
     * drop fields are set on both branches, and the stop fields only when a stop was added.
     */
    fun navigateToRideConfirm() {
        val p = Parcel.obtain()
        val c = BookingDetails.CREATOR.createFromParcel(p)
        c.pickupLat = vm.originLatLng?.latitude
        c.pickupLng = vm.originLatLng?.longitude
        c.pickupAddress = vm.pickupAddress.get()
        c.isRideNow = vm.isFirstLoad
        if (!vm.isFirstLoad){
            c.rideLaterDate = vm.addressLabel
            c.date = vm.fareText
            c.time = vm.etaText
            c.uiTime = vm.durationText
        }
        c.isStopAdded = vm.hasSelection.get()
        if (vm.hasSelection.get()){
            c.stopLat = vm.currentLatLng?.latitude
            c.stopLng = vm.currentLatLng?.longitude
            c.stopAddress = vm.stopAddress.get()
            c.dropLat = vm.destinationLatLng?.latitude
            c.dropLng = vm.destinationLatLng?.longitude
            c.dropAddress = vm.dropAddress.get()!!
        }else{
            c.dropLat = vm.destinationLatLng?.latitude
            c.dropLng = vm.destinationLatLng?.longitude
            c.dropAddress = vm.dropAddress.get()!!
        }
        c.typeSlug = vm.vehicleSlug
        val typeSlug = vm.vehicleSlug
        p.recycle()

        // Navigates only while the current destination is still this screen. A second call, made
        // after navigation has already moved on, returns without navigating again.
        if (!isAdded) return

        val current = DebugFlags.findNavController(this).currentDestination

        if (current?.label != getString(R.string.label_type_selection)) return
        // The slug is cleared only once navigation will go ahead, and after it has been copied
        // into the booking.
        vm.vehicleSlug = ""
        val bundle = Bundle()
        bundle.putParcelable("bookingDetails", c)
        DebugFlags.findNavController(this).navigate(
            R.id.type_select_to_ride_confirm,
            bundle, null
        )
    }

    /** The time picked for a ride later: the booking goes on to the confirm screen for that time. */
    fun onDateTimeSelected(dateTime: String, date: String, time: String, displayText: String) {
        // Setting isFirstLoad to false marks a ride for later. navigateToRideConfirm then copies
        // addressLabel to rideLaterDate, fareText to date, etaText to time and durationText to
        // uiTime.
        vm.isFirstLoad = false
        vm.addressLabel = dateTime
        vm.fareText = date
        vm.etaText = time
        vm.durationText = displayText
        navigateToRideConfirm()
    }
}
