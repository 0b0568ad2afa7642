/*
 * Shows the confirmation step for an outstation ride: it copies the booking details passed in the
 * fragment arguments into the presenter, then asks the presenter for the ride. onViewCreated sets
 * the presenter's navigator, copies each OutstationDetails field and derives oneWayToDate as three
 * hours after fromDate. The ride request runs at the end of onViewCreated and again in every
 * onResume, so a freshly created view triggers it twice. safeActivity and safeBinding return null
 * once the fragment is no longer added.
 */
package com.aldania.client.drawer.outstationRideConfirm

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.outstation.OutstationDetails

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.BackPressedCallback
import unnamed.CardListBinding
import unnamed.ClickHandler
import unnamed.FragmentOutstationRideConfirmBinding
import unnamed.GeocoderCompat
import unnamed.HandleStore
import unnamed.Navigator
import unnamed.OutstationRidePresenter
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2
import unnamed.ActivityComponent

class OutstationRideConfirm : BaseFragment<CardListBinding, OutstationRidePresenter>(), Navigator{

    private lateinit var binding: CardListBinding
    private val viewModelLazy = lazy(ViewModelFactoryLambda2(this, 1))

    @JvmField
    var backHandler: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    private var isHandled = false

    override fun getLayoutId() = R.layout.fragment_outstation_ride_confirm

    override fun getViewModel(): OutstationRidePresenter = getRideConfirmViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this, 22))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, in addition to the call at the end of
        // onViewCreated.
        getRideConfirmViewModel().requestOutstationRide()
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        getRideConfirmViewModel().setNavigator(this)

        val clickHandler = ClickHandler(this, 22)

        binding.tabCard.setOnClickListener(clickHandler)

        val rideBookingViewModel = getRideConfirmViewModel()
        val bookingDetails: OutstationDetails? = arguments?.let {
            // From API 33 the details are read through GeocoderCompat.readParcelable. Below that,
            // the deprecated untyped getParcelable reads the key bookingDetails and keeps the
            // value only if it is an OutstationDetails. A missing key or another type gives null,
            // as do null arguments.
            if (Build.VERSION.SDK_INT >= 33) {
                GeocoderCompat.readParcelable(it) as OutstationDetails?
            } else {
                @Suppress("DEPRECATION")
                when(val parcel = it.getParcelable<Parcelable>("bookingDetails")){
                    is OutstationDetails -> parcel
                    else -> null
                }
            }
        }

        // When no details arrived, the presenter keeps whatever values it already had and only the
        // request below runs.
        bookingDetails?.let {
            rideBookingViewModel.outstationId = it.getOutstationId()

            rideBookingViewModel.pickLat = it.getPickupLat()
            rideBookingViewModel.pickLng = it.getPickupLng()
            rideBookingViewModel.isRoundTrip = it.isTwoWay()
            rideBookingViewModel.fromDate = it.getStartDate()
            rideBookingViewModel.toDate = it.getEndDate()
            rideBookingViewModel.pickupName = it.getPickupAddress()
            rideBookingViewModel.dropName = it.getDropAddress()
            rideBookingViewModel.vehicleSlug = it.getTypeSlug()
            // tripTitle and tripNote receive the drop latitude and longitude respectively.
            rideBookingViewModel.tripTitle = it.getDropLat()
            rideBookingViewModel.tripNote = it.getDropLng()

            // Parsing and output use the same pattern, so oneWayToDate has the same form as
            // fromDate.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val formatterNew = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try{
                // One-way end time is three hours after the start time
                val startDate = formatter.parse(rideBookingViewModel.fromDate)
                startDate?.let{
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    // Calendar rolls over the day, so a start of 22:30:00 gives an end of 01:30:00
                    // on the following day.
                    calendar.add(Calendar.HOUR_OF_DAY, 3)
                    rideBookingViewModel.oneWayToDate = formatterNew.format(calendar.time)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // Placed after the copying so the request reads the fields just set.
        getRideConfirmViewModel().requestOutstationRide()

    }

    val safeActivity: FragmentActivity? get() = if (isAdded) requireActivity() else null
    /**
     * Null once detached; otherwise returns the binding assigned in onViewCreated, which throws if
     * read before that point.
     */
    val safeBinding: CardListBinding? get() = if (isAdded) binding else null

    /**
     * A null binding passes through the cast, but a non-null binding of any other type throws
     * ClassCastException.
     */
    fun binding(): FragmentOutstationRideConfirmBinding? = safeBinding as FragmentOutstationRideConfirmBinding?

    /** The injected view-model factory. */
    val vmProviderFactory: UseCaseStateHolder get() = backHandler!!

    /** True while an agent's fare sheet (outstation_eta_bottom_sheet) is open, so a second tap opens no other. */
    var rideConfirmed = false

    /** The view that messages about the prices are shown on. */
    fun messageAnchor(): View? = view
    /**
     * Returns the lazily built instance cast to OutstationRidePresenter, so all calls share one
     * presenter.
     */
    fun getRideConfirmViewModel(): OutstationRidePresenter = viewModelLazy.value as OutstationRidePresenter

}
