/*
 * Runs the drawer screen's ride-status, logout and cancel requests and routes each reply by the
 * requestState recorded before the call. fetchRideStatus sets requestState to 1 and then enqueues
 * the request with the shared callback, so onSuccess and onFailure rely on a state being set
 * first. A status reply is converted into RequestInProgress, user details go into the session and
 * observable fields, socket listeners are refreshed, and then trip flags pick an invoice, the
 * driver-started flow, a waiting sheet or the map. Navigation and dialogs go through navigator
 * cast to DrawerActivity, so the presenter must be attached to that activity.
 */
package unnamed

import android.content.Intent
import android.os.AsyncTask as TaskExecutor
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.commit

import com.aldania.client.R
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestInProgress
import com.aldania.client.dialogs.tripWaitingBottomSheet.TripWaitingBottomSheet
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.LoginOrSignupActivity

import kotlin.Pair

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Passes the same session and ApiService to BaseRequestPresenter. It reuses navigator, loading,
 * headers, callback and translationModel, which are not declared in this class.
 */
class RideRequestPresenter(
    val session: Session, val mConnect: ApiService
) : BaseRequestPresenter(session,mConnect) {
    private var baseResponse: BaseResponse? = null
    private val isLoadingDialog = ObservableBoolean(true)
    val advertisementTitle = ObservableString("")
    private val advertisementImage = ObservableString("")
    /**
     * Overwritten by each status reply that has data. Reading it before the first such reply
     * throws, because the field is lateinit.
     */
    lateinit var requestInProgress: RequestInProgress
    /**
     * Picks the onSuccess branch: 1 for ride status, 0 for logout and 3 for cancel. -1 means no
     * request has been made yet, and a value with no branch only clears loading.
     */
    private var requestState: Int = -1
    /**
     * Holds the waiting sheet once it is added. onSuccess adds a new sheet only while this is
     * null.
     */
    var tripWaitingSheet: TripWaitingBottomSheet?=null
    private val isLoading = ObservableBoolean(false)
    /** Retries of the ride-status request; the drawer's retry prompt sets it back to 0. */
    var retryCount = 0
    val phoneNumber = ObservableString("")

    val firstName = ObservableString("")
    private val lastName = ObservableString("")
    /**
     * Performs the JSON round trip that turns a reply's data into RequestInProgress.
     */
    val gson = JsonConverter()


    private val responseBody = HashMap<String, Any>()

    /**
     * Clears loading first. Error text containing "Token Expired" shows the translated alert and
     * logs the user out, and any other error text is shown as received.
     */
    override fun onFailure(call: Call<*>?, t: ErrorResponse) {
        loading.postValue(false)
        val errorMsg = t.errorMessage
        if (errorMsg.contains("Token Expired")) {
            navigator.showMessage(translationModel.txt_token_expired_alert, null)
            this.logoutAndRedirect()
        } else {
            navigator.showMessage(errorMsg!!, null)
        }
    }

    /**
     * Clears loading with postValue, which queues the update for the main thread, so this can run
     * on a background callback thread.
     */
    override fun onSuccess(response: Any?) {
        val result = response as BaseResponse?
        loading.postValue(false)
        when (requestState) {
            // ride status request
            1 -> {
                // A reply with null data skips all status handling and leaves the screen as it is.
                if (result!!.data != null) {
                    val data = result.data

                    // Serialises data to JSON and parses it back, turning the loosely typed
                    // payload into a typed RequestInProgress.
                    requestInProgress = gson.fromJson<RequestInProgress>(RequestInProgress::class.java, gson.toJson(data))
                    if (requestInProgress.openStreetMap != null) {
                        AppUtils.gson
                    }
                    // Copied only when present, so a missing field keeps the previous
                    // AppUtils.geocoderReady value.
                    if (requestInProgress.adCloseButton != null) {
                        AppUtils.geocoderReady = requestInProgress.adCloseButton
                    }
                    // The ad is shown only for a non-null, non-empty image string.
                    if (requestInProgress.advertisementImage != null && requestInProgress.advertisementImage.length > 0) {
                        advertisementImage.set(requestInProgress.advertisementImage)
                        (navigator as DrawerActivity).showAdvertisement(requestInProgress.advertisementImage)
                    }
                    if (requestInProgress.user != null) {
                        val userModel = requestInProgress.user
                        // slug!! throws when the user has no slug, which ends this reply's
                        // handling before the socket and trip steps.
                        session.put("USER_ID", userModel.slug!!)
                        firstName.set(userModel.firstname)
                        lastName.set(userModel.phoneNumber)
                        if (userModel .profile_pic != null) (navigator as DrawerActivity).showProfilePicture(userModel.profile_pic)
                        // With no socket yet, Coroutines.connect opens one. Otherwise the existing
                        // socket is reused, its listeners are refreshed, and connect is called
                        // again at the end.
                        if (CameraLog.socket == null) {
                            Coroutines.connect(session, this)
                        } else {
                            val ob = JSONObject()
                            try {
                                ob.put("USER_ID", CameraLog.session!!["USER_ID"])
                                ob.put("socket_id", CameraLog.socket!!.id().toString() + "")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // AsyncTask's static execute queues SocketConnectTask, built with the
                            // current socket and 1, on the default serial executor.
                            TaskExecutor.execute(
                                SocketConnectTask(
                                    CameraLog.socket!!, 1
                                )
                            )
                            // Each handler is removed before it is added again. Repeated status
                            // replies therefore leave one registration per event instead of
                            // stacking copies that would fire several times.
                            CameraLog.socket!!.off("connect", CameraLog.onConnect)
                            CameraLog.socket!!.off("disconnect", CameraLog.onDisconnect)
                            CameraLog.socket!!.off("connect_error", CameraLog.onConnectError)
                            // Per-user event names come from CameraStateNames.keyFor with a prefix
                            // and the USER_ID held in CameraLog.session. Each off call must use
                            // the same prefix and id as its matching on call to remove that
                            // listener.
                            CameraLog.socket!!.off(CameraStateNames.keyFor("request_", CameraLog.session!!["USER_ID"]), CameraLog.onRequest)
                            CameraLog.socket!!.off(CameraStateNames.keyFor("locationchanged_", CameraLog.session!!["USER_ID"]), CameraLog.onLocationChanged)
                            CameraLog.socket!!.off(CameraStateNames.keyFor("package_changed_", CameraLog.session!!["USER_ID"]), CameraLog.onPackageChanged)
                            CameraLog.socket!!.off(CameraStateNames.keyFor("photo_upload_", CameraLog.session!!["USER_ID"]), CameraLog.onPhotoUpload)
                            CameraLog.socket!!.off(CameraStateNames.keyFor("skip_photo_upload_", CameraLog.session!!["USER_ID"]), CameraLog.onSkipPhotoUpload)
                            CameraLog.socket!!.off(CameraStateNames.keyFor("kilometer_upload_", CameraLog.session!!["USER_ID"]), CameraLog.onKilometerUpload)
                            CameraLog.socket!!.on("connect", CameraLog.onConnect)
                            CameraLog.socket!!.on("disconnect", CameraLog.onDisconnect)
                            CameraLog.socket!!.on("connect_error", CameraLog.onConnectError)
                            CameraLog.socket!!.on(
                                CameraStateNames.keyFor("request_", CameraLog.session!!["USER_ID"]),
                                CameraLog.onRequest
                            )
                            CameraLog.socket!!.on(
                                CameraStateNames.keyFor(
                                    "locationchanged_", CameraLog.session!!["USER_ID"]
                                ), CameraLog.onLocationChanged
                            )
                            CameraLog.socket!!.on(
                                CameraStateNames.keyFor(
                                    "package_changed_", CameraLog.session!!["USER_ID"]
                                ), CameraLog.onPackageChanged
                            )
                            CameraLog.socket!!.on(
                                CameraStateNames.keyFor("photo_upload_", CameraLog.session!!["USER_ID"]),
                                CameraLog.onPhotoUpload
                            )
                            CameraLog.socket!!.on(
                                CameraStateNames.keyFor(
                                    "skip_photo_upload_", CameraLog.session!!["USER_ID"]
                                ), CameraLog.onSkipPhotoUpload
                            )
                            CameraLog.socket!!.on(
                                CameraStateNames.keyFor(
                                    "kilometer_upload_", CameraLog.session!!["USER_ID"]
                                ), CameraLog.onKilometerUpload
                            )
                            // Reached only after every listener has been re-added.
                            Coroutines.connect(session, this)
                        }

                        // A missing radius is written as an empty string, which replaces any
                        // stored value instead of leaving it.
                        session.put("SEARCH_RADIUS", userModel.searchRadius ?: "")

                    }


                    // Trip checks run in priority order: a completed trip, then a started driver,
                    // then a waiting trip. Each handled case returns, so later checks are skipped.
                    if (requestInProgress.trips != null) {
                        if (requestInProgress.trips.data != null)
                            // The invoice route depends on serviceCategory: RENTAL and OUTSTATION
                            // have their own routes, and any other value takes the general one.
                            // The bundle carries the trip data with MODE 0. Navigation happens
                            // only from the Map destination, but every category returns either
                            // way.
                            if (requestInProgress.trips.data.isCompleted == 1) {
                                val data = requestInProgress.trips.data
                                val bundle =
                                    bundleOf(
                                        Pair("REQUEST_DATA", data),
                                        Pair("MODE", 0)
                                    )
                                if (data.serviceCategory == "RENTAL"){
                                    if ((navigator as DrawerActivity).navController.currentDestination?.label == "Map"){
                                        (navigator as DrawerActivity).navController.navigate(R.id.map_to_rental_invoice, bundle,null)
                                    }
                                    return
                                }

                                if (data.serviceCategory == "OUTSTATION"){
                                    if ((navigator as DrawerActivity).navController.currentDestination?.label == "Map"){
                                        (navigator as DrawerActivity).navController.navigate(R.id.map_to_outStation_invoice, bundle,null)
                                    }
                                    return
                                }
                                if ((navigator as DrawerActivity).navController.currentDestination?.label == "Map"){

                                    (navigator as DrawerActivity).navController.navigate(R.id.map_to_invoice, bundle,null)
                                }

                                return
                            }
                        // Gives the trip to the activity, stores its id as REQ_ID when the id is
                        // present, and stops.
                        if (requestInProgress.trips.data != null) if (requestInProgress.trips.data.isDriverStarted == 1) {
                            (navigator as DrawerActivity).onDriverStarted(requestInProgress.trips.data)
                            if (requestInProgress.trips.data.id != null) session.put(
                                "REQ_ID", requestInProgress.trips.data.id
                            )
                            return
                        }
                        if (requestInProgress.trips.data != null) {
                            val isDriverStarted = requestInProgress.trips.data.isDriverStarted
                            // Only an explicit 0 counts as waiting, so a null flag shows no sheet.
                            // A scheduled trip, with isLater equal to 1, also returns without one.
                            if (isDriverStarted != null && isDriverStarted == 0) {
                                val isLater = requestInProgress.trips.data.isLater
                                if (isLater != null && isLater == 1) return

                                val drawerActivity = navigator as DrawerActivity
                                // The sheet is added only on the Map destination and only when the
                                // presenter holds none, so repeated polls do not stack sheets.
                                if (drawerActivity.navController.currentDestination?.label == "Map" && drawerActivity.rideRequestPresenter.tripWaitingSheet ==null && requestInProgress.trips.data != null){
                                    val model = drawerActivity.rideRequestPresenter.translationModel
                                    val data = requestInProgress.trips.data
                                    drawerActivity.rideRequestPresenter.tripWaitingSheet = TripWaitingBottomSheet.newInstance(model,data, drawerActivity)
                                    // allowStateLoss lets the add go through even after the
                                    // activity state has been saved, though the change is then not
                                    // kept if that state is restored.
                                    drawerActivity.supportFragmentManager.commit(allowStateLoss = true) {
                                        add(drawerActivity.rideRequestPresenter.tripWaitingSheet!!, "TripWaitingBottomSheet"
                                        )
                                    }

                                }
                            }
                        }
                        // A trip with data in none of these states ends handling without any
                        // action.
                        return
                    } else {
                        // No trip means no active ride, so the user is sent to Map unless the
                        // activity is finishing or destroyed.
                        val drawerActivity = navigator as DrawerActivity
                        if (drawerActivity.isDestroyed || drawerActivity.isFinishing) return
                        if (drawerActivity.navController.currentDestination?.label != "Map"){
                            drawerActivity.navController.navigate(R.id.to_map_fragment, Bundle(),null)
                        }

                        return
                    }
                }
            }

            // logout request
            0 -> {
                // The logout reply's body is not checked; success alone clears the token and
                // redirects.
                logoutAndRedirect()
            }

            // cancel request
            3 -> navigator.showMessage(translationModel.txtPreviousTripCancelledSuccessfully,null)
        }
    }


    /**
     * Clears AccessToken through the activity's rideRequestPresenter rather than this instance's
     * session field. It then opens the login screen and finishes the drawer, so Back does not
     * return to it.
     */
    fun logoutAndRedirect() {
        val drawerActivity = navigator as DrawerActivity
        drawerActivity.rideRequestPresenter.session.put("AccessToken", "")
        drawerActivity.startActivity(
            Intent(
                drawerActivity, LoginOrSignupActivity::class.java
            )
        )
        drawerActivity.finish()
    }
    /**
     * When offline, shows the no-internet dialog and sends nothing. When online, it sets
     * requestState before enqueueing so the shared callback's reply is handled as a status reply.
     * Because it sets loading through value, it must be called on the main thread.
     */
    fun fetchRideStatus() {
        val baseAppActivity = navigator as BaseAppActivity<*, *>
        if (AppUtils.isNetworkAvailable(baseAppActivity)) {
            requestState = 1
            loading.value = true
            mConnect.getRequestInProgress(headers).enqueue(callback as Callback<BaseResponse>)
        } else {
            (navigator as BaseAppActivity<*, *>).showNoInternetDialog()
        }
    }

}
