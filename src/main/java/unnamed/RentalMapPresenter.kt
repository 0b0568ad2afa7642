/*
 * Drives the rental screen's pickup map: it holds map and pickup state, asks the server whether
 * the pickup lies in a served zone, and reacts by unlocking the map or showing an out-of-service
 * dialog. checkPickupZone sets pendingRequest to 1 and sends the coordinates, and onSuccess and
 * onFailure act only while pendingRequest is 1. Where the navigator is used it is cast to
 * RentalFrag or BaseFragment. Dialogs go into the fragment's child manager under a tag, so only
 * one of each is shown.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.dialogs.outOfService.OutOfServiceDialog
import com.aldania.client.drawer.rental.RentalFrag
import retrofit2.Call

class RentalMapPresenter(
    application: Application,
    session: Session,
    mConnect: ConnectionManager,
) : BaseRequestViewModel(session, mConnect) {
    val appSession: Session = session
    val connectionManager: ConnectionManager = mConnect

    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Null until set, so every use goes through a null check and does nothing without a map.
     */
    var map: GoogleMap? = null
    var isMapReady = false

    var pickupLatLng: LatLng? = null
    val addressText = ObservableString("")
    var rideLaterDate: String? = ""
    var rideLaterTime: String? = ""

    val defaultZoom = 19f
    val jsonParser = JsonParser()
    val markerMap: HashMap<String, Any?> = HashMap()
    var currentAddress: String? = ""
    var carIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car_icon_uss)

    val markerOptions = MarkerOptions()

    var isFirstLoad: Boolean = true
    val isLoading = BoolLiveData(false)

    var pickupAddress: String? = ""
    var dropAddress: String? = ""

    /** True while the pickup is being confirmed: the title shows and the map and its dot hide. */
    val pickupVisible = ObservableFlag(false)
    /** True while the map moves under the user's finger. */
    var isMoving = false
    /** Set once the user has dragged the pickup to a new place. */
    val reverseGeocodeNeeded = ObservableFlag(false)
    /** Ride now, or at rideLaterDate (sent), date and time, shown as uiTime. */
    var rideNow = true
    var date = ""
    var time = ""
    var uiTime = ""
    /** The vehicle type chosen for the rental. */
    var typeSlug = ""

    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)
    /**
     * 1 while a zone check is outstanding, -1 otherwise; onFailure resets it, while onSuccess
     * leaves it at 1.
     */
    var pendingRequest: Int = -1

    override fun onSuccess(o: Any?) {
        val baseResponse = o as BaseResponse?
        loading.setValue(false)
        if (pendingRequest == 1) {
            if (baseResponse != null) {
                // The data is written back to JSON and read again as DataObjectsAllApi, turning
                // the untyped payload into the typed object.
                val json = JsonParser().toJson(baseResponse.getData())
                val objectsAllApi: BaseResponse.DataObjectsAllApi =
                    JsonParser().fromJson(BaseResponse.DataObjectsAllApi::class.java, json) as BaseResponse.DataObjectsAllApi
                // A missing zone, a false zone or a null response all end in showOutOfService;
                // only a true zone unlocks the map.
                if (objectsAllApi.getZone() == null) {
                    showOutOfService()
                    return
                }
                val boolean = objectsAllApi.getZone()
                if (boolean!!) {
                    // Re-enables the scroll, rotate and zoom gestures that showOutOfService turns
                    // off.
                    val googleMap: GoogleMap? = map
                    val uiSettings: UiSettings? =
                        if (googleMap != null) googleMap.getUiSettings() else null
                    if (uiSettings != null) {
                        uiSettings.setScrollGesturesEnabled(true)
                    }
                    val googleMap2: GoogleMap? = map
                    val uiSettings2: UiSettings? =
                        if (googleMap2 != null) googleMap2.getUiSettings() else null
                    if (uiSettings2 != null) {
                        uiSettings2.setRotateGesturesEnabled(true)
                    }
                    val googleMap3: GoogleMap? = map
                    val uiSettings3: UiSettings? =
                        if (googleMap3 != null) googleMap3.getUiSettings() else null
                    if (uiSettings3 != null) {
                        uiSettings3.setZoomGesturesEnabled(true)
                    }
                    // The location observer is stopped before the markers and map are cleared, and
                    // started again only after both are cleared.
                    val frag = navigator as RentalFrag
                    val locationObserver = frag.locationObserver
                    locationObserver?.stop()
                    frag.getRentalViewModel().markerMap.clear()
                    frag.getRentalViewModel().map?.clear()
                    frag.startLocationObserver()
                    return
                }
                showOutOfService()
                return
            }
            showOutOfService()
        }
    }

    override fun onFailure(call: Call<*>?, error: ErrorBody?) {
        loading.setValue(false)
        // The message is shown only if the fragment is still added and the error carries one.
        if (pendingRequest == 1) {
            pendingRequest = -1
            val frag = navigator as RentalFrag
            if (frag.isAdded()) error?.message?.let { frag.showMessage(it, null) }
        }
    }

    fun showAddressEditDialog() {
        val f1: Fragment = navigator as RentalFrag

        val fragment: Fragment? =
            if (f1.isAdded()) f1 else null

        // The tag lookup keeps a second dialog from stacking on an open one, and nothing opens
        // without a pickup point.
        if (fragment != null && fragment.childFragmentManager
                .findFragmentByTag("AddressEditDialog") == null
        ) {
            val latLng = pickupLatLng
            if (latLng != null) {
                val editState = LocationRequestListener(this, 22)
                // The non-null assertion and cast require addressText to hold a String here.
                val s: String = addressText.value!! as String
                val f2 = AddressEditDialog()
                // Inputs reach the dialog through static fields set before it is added, so they
                // are shared by anything that reads AddressEditDialog's fields.
                AddressEditDialog.latLng = latLng
                AddressEditDialog.sharedState = editState
                AddressEditDialog.initialAddress = "Change Pickup Address"
                AddressEditDialog.initialSearchQuery = s
                val childFragmentManager = fragment.childFragmentManager
                val transaction =
                    FragmentTransactions.newTransaction(childFragmentManager, childFragmentManager)
                transaction.add(f2, "AddressEditDialog")
                // commitAllowingStateLoss lets the dialog be added after the activity has saved
                // its state, at the cost that such an addition is not restored with that state.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun checkPickupZone(lat: String, lng: String) {
        // The check is skipped when offline or when loading is anything but false, null included.
        if (!(navigator as BaseFragment<*, *>).isNetworkAvailable() ||
            loading.getValue() != false
        ) {
            return
        }
        // Set before sending so the response callbacks recognise this request; lat "12.5" and lng
        // "77.1" go out as pickup_lat=12.5 and pickup_long=77.1.
        pendingRequest = 1
        val data: HashMap<String, String> = HashMap()
        data.put("pickup_lat", lat)
        data.put("pickup_long", lng)

        putData(data)
    }

    /**
     * Locks the map's scroll, rotate and zoom gestures, then adds the out-of-service dialog if the
     * fragment is added and none is showing, passing the view model's translation model through a
     * static field.
     */
    fun showOutOfService() {
        val googleMap: GoogleMap? = map
        val uiSettings: UiSettings? =
            if (googleMap != null) googleMap.getUiSettings() else null
        if (uiSettings != null) {
            uiSettings.setScrollGesturesEnabled(false)
        }
        val googleMap2: GoogleMap? = map
        val uiSettings2: UiSettings? =
            if (googleMap2 != null) googleMap2.getUiSettings() else null
        if (uiSettings2 != null) {
            uiSettings2.setRotateGesturesEnabled(false)
        }
        val googleMap3: GoogleMap? = map
        val uiSettings3: UiSettings? =
            if (googleMap3 != null) googleMap3.getUiSettings() else null
        if (uiSettings3 != null) {
            uiSettings3.setZoomGesturesEnabled(false)
        }
        val frag = navigator as RentalFrag
        if (frag.isAdded() && frag.childFragmentManager
                .findFragmentByTag("OutOfServiceDialog") == null
        ) {
            val translationModel: TranslationModel = frag.getRentalViewModel().getTranslationModel()

            val f2 = OutOfServiceDialog()
            OutOfServiceDialog.mTranslationModel = translationModel
            val childFragmentManager = frag.childFragmentManager
            val transaction =
                FragmentTransactions.newTransaction(childFragmentManager, childFragmentManager)
            transaction.add(f2, "OutOfServiceDialog")
            transaction.commitAllowingStateLoss()
        }
    }

    /** Gives the map its gestures back when the out-of-service dialog closes, so a new pickup can be picked. */
    fun onOutOfServiceClosed() {
        map?.uiSettings?.setScrollGesturesEnabled(true)
        map?.uiSettings?.setRotateGesturesEnabled(true)
        map?.uiSettings?.setZoomGesturesEnabled(true)
    }

    fun reverseGeocodePickup() {
        // Runs only with a pickup point and an added fragment; the TaskDispatcher built here is
        // handed to AppUtils.reverseGeocode as the receiver of the result.
        if (pickupLatLng != null) {
            val invocation = DispatchWrapper(this, 2)
            val result = TaskDispatcher(8, this, invocation)
            val frag: Fragment = navigator as RentalFrag
            var context: Context? = null
            if (frag.isAdded()) {
                context = frag.requireContext()
            }
            if (context != null) {
                val gson = AppUtils.gson
                AppUtils.reverseGeocode(context, pickupLatLng!!, result)
            }
        }
    }
}
