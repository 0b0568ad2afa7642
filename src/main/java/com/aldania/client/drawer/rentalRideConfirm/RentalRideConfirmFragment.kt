/*
 * Runs the rental ride confirmation screen. On view creation it copies the booking details from
 * the arguments into the presenter. If the network is up, it asks for the agent packages of the
 * chosen type slug, and RentalTypesCallback handles the answer; if not, it shows the no-internet
 * dialog. startTracking launches RentalTrackingLoop once in the presenter's scope, and updateEtas
 * then writes ETA text or a loading state into the presenter's navigationAdapter. setRideParams
 * and updatePricing store the chosen package on the presenter.
 */
package com.aldania.client.drawer.rentalRideConfirm

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.BookingDetails
import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.launch
import unnamed.AgencyInfo
import unnamed.AppUtils
import unnamed.BackPressedCallback
import unnamed.ClickHandler
import unnamed.FragmentPresenter
import unnamed.FragmentProvider
import unnamed.HandleStore
import unnamed.LocationObserver
import unnamed.RentalRideConfirmBinding
import unnamed.RentalTrackingLoop
import unnamed.RentalTypesCallback
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

/**
 * It is both the screen and the presenter's navigator, and the presenter and its callbacks cast
 * the navigator back to this type.
 */
class RentalRideConfirmFragment :
    BaseFragment<RentalRideConfirmBinding, FragmentPresenter>(),
    FragmentProvider {

    private lateinit var binding: RentalRideConfirmBinding

    /**
     * Built by the injected factory (host). ViewModelProvider keeps one instance per fragment, so
     * it is created only once.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy {
        // Created on first access with host as the factory, so host must be set before then or the
        // !! throws.
        ViewModelProvider(this, host!!)[FragmentPresenter::class.java]
    }

    /**
     * Cancelled in onDestroy.
     */
    var activeTimer: LocationObserver? = null
    /**
     * Re-entry guard for updateEtas; it is set at the start of a pass and cleared at the end.
     */
    var isUpdatingEta = false

    /**
     * startTime is stamped on the first startTracking call and endTime on every later call.
     */
    var startTime = 0L
    var endTime = 0L
    /**
     * Stays true once set, so the tracking loop is launched at most once per fragment.
     */
    var isStarted = false

    /**
     * stateLock returns this same instance.
     */
    val lock = ReentrantReadWriteLock()
    /** Guards the drivers and the pickup the ETA loop reads. */
    val stateLock: ReentrantReadWriteLock get() = lock


    /**
     * These return null instead of letting requireActivity or requireContext throw when the
     * fragment is not attached.
     */
    fun getActivityOrNull() = if (isAdded) requireActivity() else null
    fun getContextOrNull() = if (isAdded) requireContext() else null
    fun getDetailsMap() = if (isAdded) viewModel.rideParams else null
    /**
     * It navigates only when the current destination's route is not "Map", so repeated calls do
     * not push the map screen twice.
     */
    fun navigateToMap() {
        if (findNavController().currentDestination?.route != "Map") {
            findNavController().navigate(R.id.to_map_fragment,
                Bundle(),
                null )
        }
    }

    fun getLazyViewModel(): FragmentPresenter {
        return viewModel
    }

    /**
     * Factory for the presenter; it must be set before viewModel is first read.
     */
    @JvmField
    var host : UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_rental_ride_confirm
    }

    override fun getViewModel(): FragmentPresenter {
        return getLazyViewModel()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 28))
    }
    override fun onDestroy() {
        super.onDestroy()
        activeTimer?.cancel()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding = getBinding() as RentalRideConfirmBinding

        val vm = getLazyViewModel()

        // Must come before the getNavigator casts below, which expect this fragment.
        vm.setNavigator(this)

        val listener=ClickHandler(this, 27)
        binding.backButton.setOnClickListener(listener)


        val vm1 = getLazyViewModel()
        val args = arguments

        if (args != null) {
            // API 33 and up uses the typed getParcelable. Older versions use the deprecated call
            // with a safe cast, so a value of another type gives null.
            val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("bookingDetails", BookingDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("bookingDetails") as? BookingDetails
            }
            // Missing details leave empty strings, and pickupLatLng is set only when both
            // coordinates are present.
            vm1.pickupAddress = details?.pickupAddress ?: ""
            vm1.typeSlug = details?.typeSlug ?: ""
            if (details?.pickupLat != null && details.pickupLng != null) {
                vm1.pickupLatLng = LatLng(details.pickupLat!!, details.pickupLng!!)
            }

            // Missing details count as ride-now. The schedule fields are copied only for
            // ride-later bookings.
            val isRideNow = details?.isRideNow ?: true

            vm1.isRideNow.set(isRideNow)
            if (vm1.isRideNow.get().not()) {
                vm1._rideDateLabel = details?.rideLaterDate ?: ""
                vm1.scheduledDate = details?.date ?: ""
                vm1.scheduledTime = details?.time ?: ""
                vm1.typeText.set(details?.uiTime ?: "")
            }
        }

        val vm2 = getLazyViewModel()
        // A detached fragment gives a null context, and then neither the dialog nor the request
        // happens.
        val ctx = (vm2.getNavigator() as RentalRideConfirmFragment).getContextOrNull()
        ctx?.let {
            val isNetworkAvailable = AppUtils.isNetworkAvailable(it)
            if (!isNetworkAvailable) {
                val message = vm2.translationModel.txt_NoInternet_title
                AppUtils.showMessageDialog(
                    (vm2.getNavigator() as RentalRideConfirmFragment).getActivityOrNull(),
                    message
                )
            } else {
                val observable =
                    vm2.connect.getRentalAgentPackage(vm2.headers, vm2.typeSlug)
                observable.enqueue(RentalTypesCallback(vm2, 1))
            }
        }
    }


    fun startTracking() {
        if (!isStarted) {
            startTime = System.currentTimeMillis()
            isStarted = true

            // Launched in the presenter's scope, so it runs until that scope is cleared, not only
            // until the view is gone.
            getLazyViewModel().viewModelScope.launch(block = RentalTrackingLoop(this, null))

        } else {
            endTime = System.currentTimeMillis()
        }
    }

    /**
     * Keeps one entry per agencySlug, the one with the smallest distance; on a tie the first one
     * stays. Example: A(2.0), B(1.0), A(0.5) gives A(0.5), B(1.0). The order is that of each
     * slug's first appearance, because replacing a key's value in a LinkedHashMap does not move
     * it.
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

    /**
     * A null list means no ETAs are known: etaLoading goes true and each agent in the adapter's
     * source gets a null ETA. A list sets etaLoading false and gives each slug its formatted ETA.
     */
    fun updateEtas(agencies: List<AgencyInfo>?) {
        if (isUpdatingEta) return
        isUpdatingEta = true

        if (agencies == null) {
            (getLazyViewModel().navigationAdapter?.source as List<AgentDetail>?)?.forEach { agency ->

                getLazyViewModel().etaLoading.set(true)

                getLazyViewModel().navigationAdapter!!.updateEta(
                    null,
                    agency.slug!!
                )
            }

        } else {
            agencies.forEach { it ->

                getLazyViewModel().etaLoading.set(false)

                getLazyViewModel().navigationAdapter?.updateEta(
                    computeEtaText(it.distance),
                    it.agencySlug
                )
            }
        }

        isUpdatingEta = false
    }

    // The value is in hours; it is shown in minutes, or hours and minutes from 60 minutes on
    private fun computeEtaText(distance: Float): String {
        // The hour value is multiplied by 60 and rounded to whole minutes through String.format.
        // For example, 1.25 gives 75, shown as "1 hr 15 mins", and 2.5 gives 150, shown as "2 hrs
        // 30 mins". A value such as NaN does not parse, so it is caught and shown as "N/A".
        return try {
            val minutes = String.format(Locale.ENGLISH, "%.0f", distance * 60).toInt()

            if (minutes >= 60) {
                val hours = minutes / 60
                val mins = minutes % 60
                if (hours == 1) {
                    "$hours hr $mins mins"
                } else {
                    "$hours hrs $mins mins"
                }
            } else {
                when (minutes) {
                    // 0 and 1 minute are shown as 2 and 3 mins; for example, 0.01 hours rounds to
                    // 1 and shows "3 mins".
                    1, 0 -> "${minutes + 2} mins"
                    else -> "$minutes mins"
                }
            }
        } catch (e: Exception) {
            "N/A"
        }
    }

    /**
     * Each value is written straight onto the presenter, so null arguments clear the stored
     * package fields.
     */
    fun setRideParams(
        packageId: Int?,
        packageSlug: String?,
        packageType: String?,
        packageDetail: PackageDetail?,
        rideParams: HashMap<*,*>
    ) {
        getLazyViewModel().packageId = packageId
        getLazyViewModel().packageSlug = packageSlug
        getLazyViewModel().packageType = packageType
        getLazyViewModel().packageDetail = packageDetail
        getLazyViewModel().setRideParams(rideParams)
    }

    /** Clears or sets the chosen package and its prices, as setRideParams does. */
    fun updatePricing(
        packageId: Int?,
        packageSlug: String?,
        packageType: String?,
        packageDetail: PackageDetail?,
        rideParams: HashMap<String, String>
    ) = setRideParams(packageId, packageSlug, packageType, packageDetail, rideParams)

}
