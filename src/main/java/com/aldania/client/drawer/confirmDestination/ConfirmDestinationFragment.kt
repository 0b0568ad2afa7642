/*
 * Confirms a trip's pickup point on a fixed Google map and builds the booking details for the
 * type-selection screen. onViewCreated copies the pickup address and coordinates from the
 * navigation arguments into the view model and then requests the map asynchronously. When the map
 * arrives, onMapReady centers it on that pickup location with gestures turned off.
 * navigateToTypeSelection reads the pickup, route and drop values from the view model, so they
 * must be set first. Back navigation either goes to the drawer activity or returns to the map,
 * depending on the arguments' isTripAddressChange flag.
 */
package com.aldania.client.drawer.confirmDestination

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.BookingDetails
import com.aldania.client.drawer.DrawerActivity
import unnamed.BackPressedCallback
import unnamed.BaseBinding
import unnamed.UseCaseStateHolder
import unnamed.ClickHandler
import unnamed.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog as Ve
import unnamed.FragmentDismissListener
import unnamed.ConfirmDestinationFragmentArgs
import unnamed.ConfirmDestinationInitializer
import unnamed.HostFragment
import unnamed.DestinationViewModel
import unnamed.ClickHandler3
import unnamed.BaseViewModel
import unnamed.ActivityComponent

class ConfirmDestinationFragment : BaseFragment<BaseBinding, DestinationViewModel>(), HostFragment, OnMapReadyCallback {
    lateinit var binding: BaseBinding
    /**
     * This holds the navigation arguments, not a view model; they are read from the fragment's
     * arguments on first access.
     */
    private val sharedViewModel by navArgs<ConfirmDestinationFragmentArgs>()
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy { ConfirmDestinationInitializer(this, 1).invoke() as DestinationViewModel }
    override fun getLayoutId(): Int {
        return R.layout.fragment_confirm_destination
    }

    /**
     * Copied from isTripAddressChange in onViewCreated, this flag chooses the path navigateBack
     * takes.
     */
    var fromDrawer = false
    var clickCount = 0

    /**
     * Stops the outstation dialog from being shown a second time by the same fragment instance.
     */
    var outstationDialogShown = false

    lateinit var navigator: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    override fun getViewModel(): DestinationViewModel {
        return viewModel
    }

    fun getMapViewModel(): DestinationViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 8))
    }

    /**
     * This runs after getMapAsync in onViewCreated, so googleMap stays null until then. Passing
     * null instead of an activity avoids requireActivity() throwing if the fragment is detached.
     */
    override fun onMapReady(p0: GoogleMap) {
        viewModel.googleMap = p0
        viewModel.applyMapStyle(viewModel.googleMap, context)
        viewModel.moveMapTo(
            viewModel.googleMap,
            viewModel.pickupLocation.value,
            16f,
            if (isAdded) requireActivity() else null
        )
        // With scroll and zoom turned off, the map stays fixed at zoom 16 on the pickup point.
        viewModel.googleMap?.uiSettings?.isScrollGesturesEnabled = false
        viewModel.googleMap?.uiSettings?.isZoomGesturesEnabled = false
        viewModel.googleMap?.uiSettings?.isCompassEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickCount++
        binding = getBinding()
        viewModel.navigator = this

        binding.backButton.setOnClickListener(ClickHandler(this, 7))
        fromDrawer = sharedViewModel.isTripAddressChange
        // Trip arguments are copied to the view model only when this screen was opened to change a
        // trip's address.
        if (fromDrawer) {
            viewModel.setTripArgs(sharedViewModel)
        }
        viewModel.pickupAddress.set(sharedViewModel.pickupAddress)
        viewModel.pickupLocation.set(
            LatLng(
                sharedViewModel.pickupLatitude.toDouble(),
                sharedViewModel.pickupLongitude.toDouble()
            )
        )

        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment
        // The !! throws if the layout has no SupportMapFragment with id mapView.
        mapFragment!!.getMapAsync(this)

        viewModel.fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        binding.root.requestFocus()

        AppUtils.showKeyboard(requireActivity())
    }

    fun navigateToTypeSelection() {
        val parcel = Parcel.obtain()
        // The BookingDetails object is made by reading an empty Parcel through its CREATOR, and
        // the fields set below then overwrite the defaults. The parcel is recycled right after.
        val bookingDetails = BookingDetails.CREATOR.createFromParcel(parcel).apply {
            pickupLat = viewModel.pickupLocation.value?.latitude
            pickupLng = viewModel.pickupLocation.value?.longitude
            pickupAddress = viewModel.pickupAddress.value
            isStopAdded = viewModel.isOutstation.get()

            // For outstation trips, the route point becomes the stop and dropLocation becomes the
            // final drop, with its address taken from estimateText. Otherwise the route point is
            // the drop. The !! on either address throws if it is null.
            if (viewModel.isOutstation.get()) {
                stopLat = viewModel.routeInfo.value?.latitude
                stopLng = viewModel.routeInfo.value?.longitude
                stopAddress = viewModel.dropAddress.value
                dropLat = viewModel.dropLocation.value?.latitude
                dropLng = viewModel.dropLocation.value?.longitude
                dropAddress = viewModel.estimateText.value!!
            } else {
                dropLat = viewModel.routeInfo.value?.latitude
                dropLng = viewModel.routeInfo.value?.longitude
                dropAddress = viewModel.dropAddress.value!!
            }

        }
        parcel.recycle()

        // Only navigate while this screen is still the current destination
        if (NavHostFragment.findNavController(this).currentDestination?.label == "Confirm Destination") {
            val bundle = Bundle().apply {
                putParcelable("bookingDetails", bookingDetails)
                putString("id", "ConfirmDestinationFragment")
            }

            NavHostFragment.findNavController(this).navigate(R.id.to_type_selection, bundle, null)
        }
    }

    fun showOutstationErrorDialog() {
        // The dialog is null when the fragment has no context, so every later call on it is
        // null-safe.
        val dialog = context?.let {
            Ve(
                it, R.style.AppBottomSheetDialogTheme
            )
        }
        dialog?.setContentView(R.layout.outstation_error_dialog)
        // Only the first call shows the dialog. The texts, listeners and outside-touch setting
        // below are still applied on each call.
        if (!outstationDialogShown) {
            dialog?.show()
            outstationDialogShown = true
        }
        dialog?.setOnDismissListener(FragmentDismissListener(this, 0))
        val errorTitle = dialog?.findViewById<TextView>(R.id.outerror_title)
        val errorDesc = dialog?.findViewById<TextView>(R.id.desc_outerror)
        val errorButton = dialog?.findViewById<MaterialButton>(R.id.ok_outstation_error)

        errorTitle?.text = viewModel.translationModel.txt_outZone_error_title
        errorDesc?.text = viewModel.translationModel.txt_exceeding_km
        errorButton?.text = viewModel.translationModel.txt_ok
        errorButton?.setOnClickListener(ClickHandler3(1, this, dialog))

        // With this off, a tap outside doesn't close the dialog; the ok button with ClickHandler3
        // is there to close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * A drawer-started trip change goes back through DrawerActivity. Otherwise the fragment
     * navigates to the map and removes itself in a separate transaction.
     */
    fun navigateBack() {
        if (fromDrawer) {
            (getHostActivity() as DrawerActivity).handleBackNavigation()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.confirm_destination_to_map, null, null)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }
}
