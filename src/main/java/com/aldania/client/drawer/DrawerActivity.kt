package com.aldania.client.drawer

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldania.client.R
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.dialogs.advertisement.AdvertisementDialog
import com.aldania.client.drawer.trip.TripFragment
import dagger.android.AndroidInjector
import unnamed.ActivityComponent
import unnamed.ActivityDrawerBinding
import unnamed.BindingInflater
import unnamed.DrawerProfileBinding
import unnamed.DrawerViewModel
import unnamed.Navigator
import unnamed.RideRequestPresenter
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda

/**
 * The rider's home: the drawer menu around the nav host of the daily, rental and outstation
 * screens. On start it asks the server for the ride in progress, which opens the map, the waiting
 * sheet, the trip or an invoice.
 */
class DrawerActivity : BaseAppActivity<ActivityDrawerBinding, RideRequestPresenter>(), Navigator {

    @JvmField
    var androidInjector: ActivityComponent? = null
    lateinit var viewModelFactory: UseCaseStateHolder
    val vmProviderFactory: UseCaseStateHolder
        get() = viewModelFactory

    private val presenterLazy = lazy(ViewModelFactoryLambda(this, 12))
    val rideRequestPresenter: RideRequestPresenter
        get() = presenterLazy.value as RideRequestPresenter

    val drawerViewModel: RideRequestPresenter
        get() = rideRequestPresenter

    /** The start-km sheet on show, if any; TripStartKmDialogLoader replaces it on each show. */
    var tripKmDialog: BottomSheetDialog? = null

    lateinit var navController: NavController
    var drawerLayout: DrawerLayout? = null

    /** A profile save keeps the rider's name in the session under USER_NAME; the menu's header shows it. */
    private val nameSaved = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == "USER_NAME") rideRequestPresenter.firstName.set(prefs.getString(key, ""))
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> =
        (androidInjector as AndroidInjector<Any>?) ?: super.androidInjector()

    override fun getLayoutId(): Int = R.layout.activity_drawer

    override fun getViewModel(): RideRequestPresenter = rideRequestPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rideRequestPresenter.setNavigator(this)
        drawerLayout = binding.drawerLayout
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Menu items carry the ids of graph destinations; the map is the start of every trip.
            if (navController.graph.findNode(item.itemId) != null &&
                navController.currentDestination?.id != item.itemId
            ) {
                navController.navigate(item.itemId)
            }
            true
        }
        // The menu's header: the rider's picture and the link to the profile.
        val header = BindingInflater.inflate<DrawerProfileBinding>(layoutInflater, R.layout.nav_header_drawer, binding.navView, false)
        binding.navView.addHeaderView(header.root)
        header.setViewModel(DrawerViewModel(rideRequestPresenter.session, rideRequestPresenter.mConnect, rideRequestPresenter.firstName).apply { setNavigator(this@DrawerActivity) })
        rideRequestPresenter.session.prefs.registerOnSharedPreferenceChangeListener(nameSaved)
        rideRequestPresenter.fetchRideStatus()
    }

    override fun onDestroy() {
        rideRequestPresenter.session.prefs.unregisterOnSharedPreferenceChangeListener(nameSaved)
        tripKmDialog?.dismiss()
        super.onDestroy()
    }

    fun navController(): NavController = navController

    /** Back from a screen that the drawer opened: to the map, or out of the app from the map. */
    fun handleBackNavigation() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (navController.currentDestination?.label != "Map") {
            navController.navigate(R.id.to_map_fragment, Bundle(), null)
        } else {
            finish()
        }
    }

    fun showAdvertisement(imageUrl: String) {
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag("Advertisement") != null) return
        AdvertisementDialog.imageUrl = imageUrl
        AdvertisementDialog().show(supportFragmentManager, "Advertisement")
    }

    fun showProfilePicture(url: String) {
        val header = binding.navView.getHeaderView(0) ?: return
        val image = header.findViewById<android.widget.ImageView>(R.id.drawer_pro_pic) ?: return
        Glide.with(this).load(url).into(image)
    }

    /** A photo (the start-km meter, the night photo), large, under [title], for the rider to check. */
    fun showVerifyDialog(title: String, imageUrl: String) {
        val image = android.widget.ImageView(this)
        image.adjustViewBounds = true
        Glide.with(this).load(imageUrl).into(image)
        androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setView(image).show()
    }

    /**
     * The driver is on the way: the trip screen follows the ride. A trip screen already in the back stack (shown, or
     * under the change of its drop) takes the ride reloaded, its drop redrawn, and none is opened again.
     */
    fun onDriverStarted(data: RequestData.Data) {
        val trip = navController.currentBackStack.value.lastOrNull { it.destination.id == R.id.trip_fragment }
        if (trip != null) {
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.findFragmentByTag(trip.id)
                as? TripFragment)?.run {
                requireArguments().putSerializable("REQUEST_DATA", data)
                viewModel.requestData = data
                viewModel.handleDropResult()
            }
            return
        }
        navController.navigate(R.id.trip_fragment, bundleOf("REQUEST_DATA" to data), null)
    }

    /** A finished ride: its invoice, by service category. */
    fun showRequestDetails(data: RequestData.Data) {
        val bundle = bundleOf("REQUEST_DATA" to data, "MODE" to 0)
        val destination = when (data.serviceCategory) {
            "RENTAL" -> R.id.rental_invoice_frag
            "OUTSTATION" -> R.id.outstation_invoice_frag
            else -> R.id.invoice
        }
        navController.navigate(destination, bundle, null)
    }
}
