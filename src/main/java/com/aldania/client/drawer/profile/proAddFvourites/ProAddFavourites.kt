/*
 * Saves a favourite place under the title passed in the arguments. onViewCreated gives that title
 * to the presenter, wires the back, clear and edit buttons and the prediction list, and asks the
 * child map fragment for its map. When the map arrives, onMapReady stores it, registers one
 * FavouritesMapListener for both camera events and centres on the position kept in the session.
 * The presenter calls back through the accessors and onSaved, which leaves the screen once the
 * place is stored. The map stays null until onMapReady runs.
 */
package com.aldania.client.drawer.profile.proAddFvourites

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import unnamed.AddressListAdapter
import unnamed.FavouritePredictionListener
import unnamed.FavouritesArgsLambda
import unnamed.FavouritesClickListener
import unnamed.FavouritesMapListener
import unnamed.Navigator
import unnamed.ProAddFavouritesBinding
import unnamed.ProAddFavouritesPresenter
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

/**
 * Saves a place under the title in the arguments (Home, Work or another): the place under the map's
 * centre, or one picked from the address search.
 */
class ProAddFavourites : BaseFragment<ProAddFavouritesBinding, ProAddFavouritesPresenter>(), Navigator,
    FavouritePredictionListener {
    /** The injected view-model factory. */
    lateinit var loginServices: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    val viewModelFactory: UseCaseStateHolder
        get() = loginServices

    /**
     * The presenter comes from FavouritesArgsLambda on first use, and lazy caches it for both
     * getViewModel() and viewModel().
     */
    private val viewModelLazy = lazy { FavouritesArgsLambda(this, 1).invoke() as ProAddFavouritesPresenter }
    /**
     * Null until onMapReady runs, and it stays null if no map fragment is found.
     */
    private var map: GoogleMap? = null
    /** The predictions of the address search. */
    var adapter: AddressListAdapter? = null

    override fun getLayoutId(): Int = R.layout.proadd_favo

    override fun getViewModel(): ProAddFavouritesPresenter = viewModelLazy.value

    fun viewModel(): ProAddFavouritesPresenter = viewModelLazy.value

    /**
     * Throws NullPointerException before the map is ready; googleMap() is the form that allows
     * null.
     */
    fun getGoogleMap(): GoogleMap = map!!

    fun googleMap(): GoogleMap? = map

    fun getFragmentContext(): Context? = context

    /**
     * Null once the fragment is detached, for callers that may run after the screen is left.
     */
    fun activityOrNull(): FragmentActivity? = if (isAdded) requireActivity() else null

    /** The view that messages are shown over. */
    fun messageAnchor(): View = getBinding().root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = getViewModel()
        model.setNavigator(this)
        // A missing title becomes the empty string rather than null.
        model.title = arguments?.getString("title") ?: ""
        val binding = getBinding()
        binding.backButton.setOnClickListener(FavouritesClickListener(this, 0))
        binding.clearButton.setOnClickListener(FavouritesClickListener(this, 1))
        binding.editButton.setOnClickListener(FavouritesClickListener(this, 2))
        binding.favoritesRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Starts with no rows; rows report back through this fragment as its
        // FavouritePredictionListener.
        adapter = AddressListAdapter(ArrayList(), this)
        binding.favoritesRecycler.adapter = adapter
        // When no child fragment has this id, the cast gives null, so getMapAsync is skipped and
        // the map stays null.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView_outstation_search) as SupportMapFragment?
        mapFragment?.getMapAsync { googleMap -> onMapReady(googleMap) }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val listener = FavouritesMapListener(this)
        // The same listener instance takes both the move-start and the idle events.
        googleMap.setOnCameraMoveStartedListener(listener)
        googleMap.setOnCameraIdleListener(listener)
        val session = getViewModel().session
        // The session keeps coordinates as strings. "12.97" parses to 12.97, while a missing or
        // non-numeric value gives null, and then the camera stays where the map started.
        val lat = session.getValue("CURRENT_LATITUDE")?.toDoubleOrNull()
        val lng = session.getValue("CURRENT_LONGITUDE")?.toDoubleOrNull()
        if (lat != null && lng != null) {
            val here = LatLng(lat, lng)
            getViewModel().currentLocation.set(here)
            // Zoom 16 is close to street level; moveCamera jumps there without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 16f))
        }
    }

    /** The place is saved: a short note, then back to the profile. */
    fun onSaved(message: String?) {
        // The answer can arrive after the fragment has left its host, when requireContext and
        // findNavController would throw.
        if (!isAdded) return
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        // navigateUp pops this screen and returns to the one below it.
        findNavController().navigateUp()
    }
}
