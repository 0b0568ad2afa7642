/*
 * Collects outstation trip inputs as strings and sends them as an ETA request through ApiService,
 * raising the shared loading flag for the length of the call. The navigator must be an
 * OutstationRideConfirm fragment: requestOutstationRide takes its context and activity, builds the
 * parameter map from the fields, and queues getOutstationEta with a CallbackAdapter that points
 * back at this presenter. When the call finishes, onSuccess or onError clears loading.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm
import retrofit2.Call

class OutstationRidePresenter (
    session: Session,
    val mConnect: ApiService
) : BaseRequestPresenter(session, mConnect) {

    var isRoundTrip: Boolean = false
    /**
     * Raised just before the request is queued; while it is true, requestOutstationRide returns
     * without sending anything.
     */
    var isRequested: Boolean = false
    var isFetching = false
    var progressDialog: OutstationAgentAdapter? = null
    var outstationId = ""
    var pickLat = ""
    var pickLng = ""
    var fromDate = ""
    var toDate = ""
    var oneWayToDate = ""
    var pickupName = ""
    var dropName = ""
    var vehicleSlug = ""
    var tripTitle = ""
    var tripNote = ""

    val loadingState: BooleanLiveData get() = loading

    fun navigator(): Navigator = getNavigator()

    fun translations(): TranslationModel? = translationModel


    override fun onSuccess(response: Any?) {
        if (response != null) {
            val baseResponse: BaseResponse = response as BaseResponse

        }
        loading.set(false)
    }

    override fun onError(apiCall: Call<*>, error: ErrorResponse) {
        loading.set(false)
    }

    fun requestOutstationRide() {
        // A context exists only while the fragment is attached. A detached fragment gives null,
        // and the method then does nothing, leaving loading and isRequested as they were.
        val fragment = if ((navigator as OutstationRideConfirm).isAdded) (navigator as OutstationRideConfirm).requireContext() else null
        val context = fragment

        if (context != null) {

            // The offline check runs before the isRequested guard, so showing the no-internet
            // dialog does not use up the request.
            if (!AppUtils.isNetworkAvailable(context)) {
                AppUtils.showMessageDialog((navigator as OutstationRideConfirm).safeActivity, translationModel.txt_NoInternet_title)
                return
            }
            if (isRequested) return
            isRequested = true

            loading.set(true)

            val params = HashMap<String, String>()
            params["outstation_id"] = outstationId


            params["vehicle_slug"] = vehicleSlug
            params["pick_lat"] = pickLat
            params["pick_lng"] = pickLng
            params["trip_way_type"] = if (isRoundTrip) "TWO" else "ONE"
            params["from_date"] = fromDate
            // The same to_date key carries toDate for a round trip and oneWayToDate otherwise. For
            // example, isRoundTrip false sends trip_way_type ONE with to_date set to oneWayToDate.
            if (isRoundTrip) params["to_date"] = toDate else params["to_date"] = oneWayToDate

            mConnect.getOutstationEta(headers, params).enqueue(CallbackAdapter(this, 22))

        }
    }

}
