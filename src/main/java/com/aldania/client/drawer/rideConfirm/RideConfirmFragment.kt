/*
 * Runs the point-to-point ride confirmation screen. On view creation it copies pickup, drop and an
 * optional stop from the booking details into the presenter. It then calls fetchAgencies, which
 * requests vehicle prices as RIDE_NOW or RIDE_LATER. A local "NO_DRIVER_FOUND" broadcast, listened
 * to from onCreate to onDestroy, clears the presenter's scheduling flag. startTracking launches
 * RideConfirmSuspendLambda once, and updateEtas passes per-agency distances to etaUpdater.
 */
package com.aldania.client.drawer.rideConfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.MyApplication
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.BookingDetails
import com.aldania.client.connection.responseModels.StopModel
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.launch
import unnamed.AgencyInfo
import unnamed.AgencyPriceAdapter
import unnamed.BackPressedCallback as BackPressedHandler
import unnamed.ClickHandler
import unnamed.HandleStore
import unnamed.LoadingView
import unnamed.LocationObserver
import unnamed.RideConfirmBinding
import unnamed.RideConfirmPresenter
import unnamed.RideConfirmSuspendLambda
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class RideConfirmFragment : BaseFragment<RideConfirmBinding, RideConfirmPresenter>(), LoadingView {

    lateinit var binding : RideConfirmBinding

    /**
     * Built by the injected factory; the provider caches it per fragment.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy {
        // Uses vmProviderFactory, which throws if host was not set before the first access.
        ViewModelProvider(this, vmProviderFactory)[RideConfirmPresenter::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ride_confirmation

    }

    override fun getViewModel(): RideConfirmPresenter {
        return getLazyViewModel()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedHandler(this, 0))
        // Register receiver
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(noDriverFound, IntentFilter("NO_DRIVER_FOUND"))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregister receiver
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(noDriverFound)

        // Stops the tracking timer along with the fragment.
        job?.cancel()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding = getBinding() as RideConfirmBinding
        // Set before any presenter work that reports back through the navigator.
        getLazyViewModel().setNavigator(this)

        val listener = ClickHandler(this, 29)

        binding.backButton.setOnClickListener(listener)
        val vm = getLazyViewModel()
        val args = arguments

        if (args != null) {
            val details =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getParcelable("bookingDetails", BookingDetails::class.java)
                else
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("bookingDetails") as? BookingDetails

            // pending marks that a stop was added, and it gates adding the stop below.
            val isStopAdded1 = details?.isStopAdded ?: false
            vm.pending.set(isStopAdded1)

            vm.pickupAddress = details?.pickupAddress ?: ""
            vm.dropAddress =  details?.dropAddress ?: ""
            // vehicleSlug is filled with the stop address and then becomes the stop's label.
            vm.vehicleSlug = details?.stopAddress ?: ""
            // lastError carries the type slug, and fetchAgencies reads it from there.
            vm.lastError =  details?.typeSlug ?: ""
            if (details?.pickupLat != null && details.pickupLng != null) vm.pickupLatLng = LatLng(details.pickupLat!!, details.pickupLng!!)
            if (details?.dropLat != null && details.dropLng != null) vm.dropLatLng = LatLng(details.dropLat!!, details.dropLng!!)
            // The stop is added only when pending is true and both stop coordinates exist, with 1
            // as its last argument.
            if (vm.pending.get() && details?.stopLat != null && details.stopLng != null) vm.stops.add(StopModel(vm.vehicleSlug!!, details.stopLat!!, details.stopLng!!, 1))
            vm.rideDateLabel = details?.polyString ?: ""

            // Schedule fields below are copied only when the ride is not ride-now.
            val isRideNow = details?.isRideNow ?: true
            // Missing details default to ride-now.
            vm.isRideNow.set(isRideNow)


            if (vm.isRideNow.get().not()) {
                vm.rideTypeLabel = details?.rideLaterDate ?: ""
                vm.scheduleDateText = details?.date ?: ""
                vm.scheduledTime= details?.time ?: ""
                vm.noteText.set(details?.uiTime ?: "")
            }
        }
        // Runs even without arguments; fetchAgencies then sends nothing unless lastError already
        // holds a non-empty slug.
        fetchAgencies()


    }

    /** Asks for the agencies' prices for the ride in the view model (with its promo code, once one is applied). */
    fun fetchAgencies() {
        // Ride-now requests use scheduledDate and currentTime, which this fragment does not set.
        // Ride-later requests use scheduleDateText and scheduledTime, copied from the booking
        // details.
        getLazyViewModel().let { vm ->
            val typeSlug = vm.lastError
            if ( typeSlug  != null && typeSlug.count() > 0) {
                if (vm.isRideNow.get()) {
                    vm.fetchVehicleTypes(
                        "RIDE_NOW",
                        vm.scheduledDate,
                        vm.currentTime,
                        typeSlug
                    )
                } else {
                    vm.fetchVehicleTypes(
                        "RIDE_LATER",
                        vm.scheduleDateText,
                        vm.scheduledTime,
                        typeSlug
                    )
                }
            }
        }
    }

    /** Set by the injector (FieldBinder). */
    @JvmField
    var host : UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    val vmProviderFactory: UseCaseStateHolder
        get() = host!!


    fun getAppContext(): Context {
        // Falls back to the application context when detached, which requires
        // MyApplication.appContext to be set.
        return if (isAdded) requireContext() else MyApplication.appContext!!
    }

    fun getLazyViewModel(): RideConfirmPresenter {
        return viewModel
    }
    var job: LocationObserver? = null
    /**
     * Receives the ETA updates. While it is null, the list branch of updateEtas does nothing and
     * the null branch finds no agencies.
     */
    var etaUpdater: AgencyPriceAdapter? = null
    var isUpdatingEta = false
    var startTime = 0L
    var endTime = 0L
    var isStarted = false

    val lock = ReentrantReadWriteLock()


    /**
     * Only resets the presenter's scheduling flag; the intent's contents are not read.
     */
    private val noDriverFound = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            getLazyViewModel().scheduling = false
        }
    }

    fun startTracking() {
        if (!isStarted) {
            startTime = System.currentTimeMillis()
            isStarted = true
            // Launched at most once because isStarted stays true. Later calls only stamp endTime.
            getLazyViewModel().viewModelScope.launch(block = RideConfirmSuspendLambda(this, null))
        } else {
            endTime = System.currentTimeMillis()
        }
    }


    /**
     * A null list sets loading3 true and clears each agency's ETA. A list sets loading3 false and
     * passes each slug's raw distance, leaving any formatting to the adapter.
     */
    fun updateEtas(agencies: List<AgencyInfo>?) {
        if (isUpdatingEta) return
        isUpdatingEta = true

        if (agencies == null) {
            etaUpdater?.agencies?.forEach { agency ->

                getLazyViewModel().loading3.set(true)
                etaUpdater!!.updateEta(
                    agency.slug!!,
                    null
                )
            }

        } else {
            agencies.forEach { it ->

                getLazyViewModel().loading3.set(false)

                etaUpdater?.updateEta(
                    it.agencySlug,
                    it.distance
                )
            }
        }

        isUpdatingEta = false
    }

    /**
     * Same rule as the rental screen: one entry per agencySlug, the smallest distance wins, and
     * the first entry stays on ties.
     */
    fun removeDuplicateEntries(
        input: ArrayList<AgencyInfo>
    ): List<AgencyInfo> {

        val map = linkedMapOf<String, AgencyInfo>()

        input.forEach { item ->
            val existing = map[item.agencySlug]

            if (existing == null || item.distance < existing.distance) {
                map[item.agencySlug] = item
            }
        }

        // Return a List instead of MutableCollection
        return map.values.toList()
    }


}
