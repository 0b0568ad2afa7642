/*
 * Hosts an address-editing dialog that pairs a Google map with a list of addresses and is driven
 * by an AddressEditViewModel. Callers fill the companion fields first, because onViewCreated reads
 * them: latLng is required, while the title and search query are copied only when they are
 * non-null. onViewCreated then requests the map asynchronously, gives the view model a fused
 * location client and sets up the address list. When the map arrives, onMapReady styles it, moves
 * the camera to the model's position at zoom 16 and attaches camera listeners. Every view model
 * access goes through one lazily created instance, so all these steps share the same model.
 */
package com.aldania.client.dialogs.addressEdit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel
import unnamed.AddressEditBinding
import unnamed.AddressEditSharedState
import unnamed.AddressEditView
import unnamed.AddressEditViewModel
import unnamed.AddressListAdapter
import unnamed.BoolLiveData
import unnamed.ClickHandler
import androidx.recyclerview.widget.DefaultItemAnimator
import unnamed.AddressEditCameraListener
import unnamed.ViewModelFactoryProvider

@Suppress("DEPRECATION")
class AddressEditDialog : BaseDialog<AddressEditBinding, AddressEditViewModel>(),
    AddressEditView, OnMapReadyCallback {

    lateinit var viewModelFactory: ViewModelFactoryProvider
    var map: GoogleMap? = null
    var addressAdapter: AddressListAdapter? = null
    val loadingState: BoolLiveData = BoolLiveData(false)
    val predictionsVisible: BoolLiveData = BoolLiveData(false)
    @JvmField var loginInjector: Any? = null
    lateinit var binding2: AddressEditBinding
    val binding: AddressEditBinding get() = getBinding()
    @get:JvmName("viewModelProperty")
    val viewModel: AddressEditViewModel get() = getViewModel()
    val vmProviderFactory: ViewModelFactoryProvider get() = viewModelFactory
    /**
     * Created on first access and cached, so getViewModel returns the same instance every time;
     * viewModelFactory must be set before that first access, since it is lateinit.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[AddressEditViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_address_edit
    }

    override fun onTranslationUpdated(lang: String, translationModel: TranslationModel) {

    }

    /**
     * Returns null once the fragment is not added, where requireActivity would throw instead.
     */
    fun getHostActivity(): FragmentActivity? {
        return when (isAdded) {
            true -> requireActivity()
            else -> null
        }
    }

    override fun getViewModel(): AddressEditViewModel {
        return viewModelLazy.value
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        getViewModel().applyMapStyle(googleMap, context)
        // Zoom 16 centres the camera closely on the position stored in the model, which
        // onViewCreated copied from the companion latLng.
        getViewModel().moveMapTo(googleMap, getViewModel().latLng.get(), 16f, getHostActivity())
        // Separate listener instances are registered for camera idle and camera move start, and
        // both are built around this dialog.
        googleMap.setOnCameraIdleListener(AddressEditCameraListener(this))
        googleMap.setOnCameraMoveStartedListener(AddressEditCameraListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2 = getBinding()
        getViewModel().navigator = this
        configureDialogWindow()
        binding2.closeButton.setOnClickListener(ClickHandler(this, 1))

        if (initialAddress != null) {
            binding2.title.setText(initialAddress)
        }
        // Reading latLng before a caller has assigned it throws
        // UninitializedPropertyAccessException.
        getViewModel().latLng.set(latLng)
        if (initialSearchQuery != null) getViewModel().searchQuery.set(initialSearchQuery)

        // The map fragment is looked up in the child fragment manager; the non-null assertion
        // throws if it is missing or is not a SupportMapFragment.
        val supportMapFragment = childFragmentManager.findFragmentById(R.id.mapView)
                as? SupportMapFragment
        supportMapFragment!!.getMapAsync(this)

        getViewModel().fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        // The adapter starts with an empty list, and the linear layout manager stacks its rows
        // vertically.
        addressAdapter = AddressListAdapter(ArrayList(), this)
        binding2.addressList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding2.addressList.itemAnimator = DefaultItemAnimator()
        binding2.addressList.adapter = addressAdapter
    }

    companion object {
        var sharedState: AddressEditSharedState? = null
        lateinit var latLng: LatLng
        var initialAddress: String? = null
        var initialSearchQuery: String? = null
    }
}
