/*
 * Backs the ride confirmation screen. It holds the trip being booked (pickup, drop, stops, promo
 * code, and whether the ride is now or scheduled) and sends API requests whose replies arrive in
 * onSuccess or onFailure. requestType records which reply is expected, so onSuccess knows how to
 * read the shared BaseResponse. Type 1 opens the trip waiting sheet or shows a scheduled-ride
 * message, type 2 loads vehicle types and agency prices, and type 3 broadcasts a user cancel.
 * Results go to the RideConfirmFragment returned by getNavigator. For a ride-now trip, a type-2
 * reply also restarts the nearby-driver LocationObserver around the pickup.
 */
package unnamed

import android.content.Intent
import android.location.Location
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.DriverFirebaseModel
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.connection.responseModels.TypesModel
import com.aldania.client.dialogs.tripWaitingBottomSheet.TripWaitingBottomSheet
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import retrofit2.Call
import unnamed.ObservableFlag as BooleanField
import unnamed.ObservableString as StringField

public class RideConfirmPresenter(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    public var extraValue: String? = null
    public var scheduling: Boolean = false
    public var pickupLatLng: LatLng? = null
    public var dropLatLng: LatLng? = null
    public var pickupAddress: String? = null
    public var dropAddress: String? = null
    public var rideType: String? = null
    public val session: Session = session
    public val connect: ApiService = mConnect
    /**
     * -1 means no request has been made yet. onSuccess ignores any value other than 1, 2 and 3.
     */
    public var requestType: Int = -1

    /** The drivers near the pickup that the screen's LocationObserver has seen, by key. */
    public val driversMap: Map<String, DriverFirebaseModel>
        get() = (getNavigator() as? RideConfirmFragment)?.job?.drivers ?: emptyMap()
    public val pickupLocation: LatLng?
        get() = pickupLatLng

    init {
        ArrayList<Any?>()
        BooleanField(false)
    }

    public val isProcessing: BooleanField = BooleanField(false)
    /**
     * Formatted once, when the presenter is built, with the pattern yyyy/MM/dd. Locale.ENGLISH
     * keeps the digits and separators fixed whatever the device locale is.
     */
    public val scheduledDate: String = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(Date())
    /**
     * Defaults to the time of day at construction but can be changed. tripStartTime and the
     * scheduled-ride message both read it.
     */
    public var scheduledTime: String = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Date())
    public val currentTime: String = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Date())

    /** The stop's address, which the confirm screen copies in with the booking. */
    public var vehicleSlug: String? = null

    /** The vehicle type's slug; the types are fetched only when it is set. */
    public var lastError: String? = null

    /** A ride-later booking's start: the picked date and time. */
    public val tripStartTime: String
        get() = "$scheduleDateText $scheduledTime"

    /** Set while the agencies' ETAs are being worked out. */
    public val loading3: BooleanField = BooleanField(false)
    /**
     * Cleared at the start of each fetchVehicleTypes call, so no key from an earlier request
     * carries into the next one.
     */
    public val requestParams: HashMap<String, Any?> = HashMap()
    public val stops: ArrayList<Any?> = ArrayList()
    public val promoApplied: BooleanField = BooleanField(false)
    public val picker: BooleanField = BooleanField(false)
    public val promoCode: StringField = StringField("")
    public val companyPrices: HashMap<Any?, Any?> = HashMap()
    public val gson: JsonConverter = JsonConverter()
    public val pending: BooleanField = BooleanField(false)
    public var rideTypeLabel: String = ""
    /**
     * Starts true. It decides whether a type-1 reply opens the waiting sheet or shows the
     * scheduled message, and whether a type-2 reply starts watching for nearby drivers.
     */
    public val isRideNow: BooleanField = BooleanField(true)
    public var rideDateLabel: String = ""
    /**
     * Joined to scheduledTime with a single space to build both tripStartTime and the scheduled
     * confirmation text.
     */
    public var scheduleDateText: String = ""
    public var scheduleTimeText: String = ""
    public val noteText: StringField = StringField("")

    /**
     * Clears both the loading and scheduling flags before showing the server's message. A detached
     * fragment passes a null context to the dialog helper.
     */
    override fun onFailure(call: Call<*>, errorResponse: ErrorResponse) {
        loading.set(false)
        scheduling = false
        val navigator = getNavigator() as RideConfirmFragment
        val context = if (navigator.isAdded()) navigator.requireActivity() else null
        AppUtils.showMessageDialog(context, errorResponse.getMessage())
    }

    override fun onSuccess(response: Any?) {
        val baseResponse = response as BaseResponse?
        loading.set(false)
        // A null response or null data is dropped after loading is cleared, whatever the request
        // type.
        if (baseResponse == null || baseResponse.data == null) {
            return
        }
        val currentRequestType = requestType
        val jsonConverter = gson
        when (currentRequestType) {
            1 -> {
                // Ride-now bookings open the waiting sheet. Otherwise the booking was scheduled,
                // and a confirmation message is shown instead.
                if (isRideNow.get()) {
                    // Turns the loosely typed data into RequestData by serializing it to JSON and
                    // parsing it back.
                    val requestResponse =
                        jsonConverter.fromJson(RequestData::class.java, jsonConverter.toJson(baseResponse.data)) as RequestData
                    if (requestResponse.data == null) {
                        return
                    }
                    val data = requestResponse.data!!
                    val rideConfirmFragment = getNavigator() as RideConfirmFragment
                    // The sheet is skipped when the fragment is detached or a sheet with the same
                    // tag is already present, so repeated replies do not stack duplicate sheets.
                    if (!rideConfirmFragment.isAdded() || rideConfirmFragment.childFragmentManager.findFragmentByTag("TripWaitingBottomSheet") != null) {
                        return
                    }
                    val translationModel = rideConfirmFragment.getLazyViewModel().translationModel
                    val dialogFragment = TripWaitingBottomSheet()
                    // The sheet's inputs are handed over through static fields on
                    // TripWaitingBottomSheet, and they are set before the sheet is added.
                    TripWaitingBottomSheet.mTranslationModel = translationModel
                    TripWaitingBottomSheet.requestData = data
                    TripWaitingBottomSheet.sharedState = rideConfirmFragment
                    val childFragmentManager = rideConfirmFragment.childFragmentManager
                    val transaction = FragmentTransactions.begin(childFragmentManager, childFragmentManager)
                    transaction.add(dialogFragment, "TripWaitingBottomSheet")
                    // commitAllowingStateLoss lets the sheet be added even after the activity has
                    // saved its state, but the addition is lost if that saved state is restored.
                    transaction.commitAllowingStateLoss()
                    return
                }
                val rideNavigator = getNavigator() as RideConfirmFragment
                val activity = if (rideNavigator.isAdded()) rideNavigator.requireActivity() else null
                // The dialog's callback runs ViewModelFactoryLambda2 with this presenter and code
                // 13 once the message is dismissed.
                AppUtils.showMessageDialog(activity, "Your ride is scheduled successfully on "
                        + scheduleDateText
                        + " "
                        + scheduledTime, callback = { ViewModelFactoryLambda2(this, 13).invoke() })
            }
            2 -> {
                // The same JSON round trip as in the type-1 branch, this time producing a
                // TypesModel.
                val serviceResponse =
                    jsonConverter.fromJson(TypesModel::class.java, jsonConverter.toJson(baseResponse.data)) as TypesModel
                val agentPriceDetails = serviceResponse.agentPriceDetails
                if (agentPriceDetails != null) {
                    // A copy of the agency price list, so the adapter does not hold the response's
                    // own list.
                    val company = ArrayList(agentPriceDetails)
                    val rideNavigator = getNavigator() as RideConfirmFragment
                    // The adapter and RecyclerView are set up only when etaUpdater is still null.
                    // Later type-2 replies leave the existing adapter as it is.
                    if (rideNavigator.etaUpdater == null) {
                        val translationModel = rideNavigator.getLazyViewModel().translationModel
                        val rideNow = rideNavigator.getLazyViewModel().isRideNow.get()
                        rideNavigator.etaUpdater = AgencyPriceAdapter(rideNavigator, translationModel, company, serviceResponse, rideNow)
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not
                        // reversed.
                        val layoutManager = LinearLayoutManager(rideNavigator.getAppContext(), 1, false)
                        val binding = rideNavigator.binding
                        binding.recyclerView.setLayoutManager(layoutManager)
                        val binding1 = rideNavigator.binding
                        binding1.recyclerView.setItemAnimator(DefaultItemAnimator())
                        val binding2 = rideNavigator.binding
                        binding2.recyclerView.setAdapter(rideNavigator.etaUpdater)
                        Objects.toString(rideNavigator.etaUpdater?.filteredAgencies)
                        JsonConverter().toJson(rideNavigator.etaUpdater?.agencies)
                        rideNavigator.etaUpdater?.filteredAgencies?.isEmpty()
                    }
                    // An empty list has already created the adapter above. It now shows the
                    // no-company message and returns before any driver search starts.
                    if (company.isEmpty()) {
                        val rideNavigator2 = getNavigator() as RideConfirmFragment
                        val context2 = if (rideNavigator2.isAdded()) rideNavigator2.requireActivity() else null
                        AppUtils.showMessageDialog(context2, "No Company Available")
                        return
                    }
                    // Only ride-now trips watch for nearby drivers. For scheduled trips, the
                    // type-2 branch ends here.
                    if (isRideNow.get()) {
                        val nearbyNavigator = getNavigator() as RideConfirmFragment
                        if (nearbyNavigator.getLazyViewModel().pickupLatLng != null) {
                            val observerObj = nearbyNavigator.job
                            // Any running observer is stopped before it is replaced, so only one
                            // watches the pickup area at a time.
                            observerObj?.stop()
                            nearbyNavigator.getLazyViewModel().companyPrices.clear()
                            val centerLocation = Location("Observing location")
                            val pLatLng = nearbyNavigator.getLazyViewModel().pickupLatLng
                            var longitude: Double? = null
                            val latValue = if (pLatLng != null) pLatLng.latitude else null
                            centerLocation.latitude = latValue!!
                            val pLatLng2 = nearbyNavigator.getLazyViewModel().pickupLatLng
                            if (pLatLng2 != null) {
                                longitude = pLatLng2.longitude
                            }
                            centerLocation.longitude = longitude!!
                            val radiusText = nearbyNavigator.getLazyViewModel().session.getString("SEARCH_RADIUS")
                            // SEARCH_RADIUS is read from the session as text, and a missing or
                            // unparsable value falls back to 3.0. For example, "5" gives 5.0 and
                            // "abc" gives 3.0.
                            var radiusKm = if (radiusText != null) radiusText.toDoubleOrNull() else null
                            if (radiusText == null || radiusKm == null) {
                                radiusKm = 3.0
                            }
                            val observer = LocationObserver(centerLocation, radiusKm)
                            nearbyNavigator.job = observer
                            // The new observer is stored on the fragment before it starts, so the
                            // next type-2 reply can stop it.
                            observer.start(DispatchWrapper(nearbyNavigator, 3))
                        }
                    }
                }
            }
            3 -> {
                // A type-3 reply clears scheduling and notifies local listeners with a
                // request/cancel/user broadcast. The reply's data is not read.
                scheduling = false
                (getNavigator() as RideConfirmFragment).getAppContext()
                val broadcastManager = LocalBroadcastManager.getInstance((getNavigator() as RideConfirmFragment).getAppContext())
                broadcastManager.sendBroadcast(Intent("request/cancel/user"))
            }
        }
    }

    /**
     * Sends the trip to getTypes and sets requestType to 2, so the reply is read as vehicle types
     * and agency prices. It does nothing when there is no network. pickupLatLng, dropLatLng,
     * pickupAddress and dropAddress must all be set, or the !! reads throw NullPointerException
     * before any request goes out.
     */
    fun fetchVehicleTypes(serviceId: String?, date: String?, time: String?, slug: String?) {
        if (!(getNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
            return
        }
        requestType = 2
        requestParams.clear()
        val lat = pickupLatLng!!.latitude
        requestParams["pickup_lat"] = lat.toString()
        val lng = pickupLatLng!!.longitude
        requestParams["pickup_long"] = lng.toString()
        val dLat = dropLatLng!!.latitude
        requestParams["drop_lat"] = dLat.toString()
        val dLng = dropLatLng!!.longitude
        requestParams["drop_long"] = dLng.toString()
        requestParams["pickup_address"] = pickupAddress!!
        requestParams["drop_address"] = dropAddress!!
        requestParams["ride_type"] = serviceId
        requestParams["ride_date"] = date
        requestParams["ride_time"] = time
        requestParams["vehicle_slug"] = slug
        // Stops are sent only when there is at least one, and then as a single JSON string.
        if (stops.size > 0) {
            val stopJson = JsonConverter().toJson(stops)
            requestParams["stops"] = stopJson
        }
        // The promo code is sent only while promoApplied is true, and its value must then be
        // non-null.
        if (promoApplied.get()) {
            requestParams["promo_code"] = promoCode.value!!
        }
        // Loading is switched on before the request is enqueued. onSuccess or onFailure switches
        // it off.
        loading.set(true)
        connect.getTypes(headers, requestParams as HashMap<String, String>).enqueue(callback)
    }

    companion object {

        /**
         * Compares the whole seconds elapsed since a millisecond timestamp with 300. A timestamp
         * 299,999 ms old gives 299 and true, while one 300,000 ms old gives 300 and false. A
         * future timestamp gives a negative difference and also returns true, and null returns
         * false.
         */
        public fun isWithinFiveMinutes(timestamp: Long?): Boolean {
            if (timestamp == null) {
                return false
            }
            val now = Date().getTime()
            val diffSeconds = (now - timestamp) / 1000
            return diffSeconds < 300L
        }
    }
}
