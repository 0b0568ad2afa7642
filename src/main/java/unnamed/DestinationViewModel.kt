/*
 * Drives the drop-confirmation screen: checkOutstation posts pickup coordinates as request type 2,
 * and onSuccess reads an outstation flag from the reply to choose the next step. A true flag shows
 * the outstation error dialog. A false flag either navigates to type selection or, when
 * isOutstation is set, repeats the check as type 3 from pickupLocation. The loading flag gates
 * each request, and both onSuccess and onFailure clear it. The two dialog methods open the address
 * editor at pickupLocation, configured through its shared static fields.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.OutstationBooleanData
import com.aldania.client.dialogs.addressEdit.AddressEditDialog
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment
import java.util.HashMap
import retrofit2.Call

class DestinationViewModel(
    application: Application,
    session: Session,
    mConnect: ConnectionManager
) : BaseRequestViewModel(session, mConnect) {
    val pickupAddress = ObservableString("")
    val dropLocation = ValueField<LatLng>()
    val isOutstation = BoolLiveData(false)
    val dropAddress = ObservableString("")
    val estimateText = ObservableString("")
    val routeInfo = ValueField<LatLng>()
    var fusedLocationClient: FusedLocationProviderClient? = null
    var googleMap: GoogleMap? = null
    private val selectedPickup = ObservableString("Myself")
    private val goSchool = BoolLiveData(false)
    private val bookForSome = BoolLiveData(false)
    private val show = BoolLiveData(true)
    /**
     * Selects the onSuccess branch: 2 for the first check, 3 for the repeat; with -1 or any other
     * value, onSuccess only clears loading.
     */
    var requestType = -1
    val connection = mConnect
    /**
     * The dialogs open only when this is set; the type-3 repeat reads it with !!, so it must be
     * set whenever isOutstation is true.
     */
    val pickupLocation = ValueField<LatLng>()

    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
        loading.value = false
        when (requestType) {
            2 -> {
                // Round-trips the response data through JSON to read it as OutstationBooleanData;
                // a null flag skips every branch below.
                val outstation = JsonParser().fromJson(
                    OutstationBooleanData::class.java,
                    JsonParser().toJson(response?.data)
                ).outstation
                if (outstation != null) {
                    if (outstation) {
                        (navigator as ConfirmDestinationFragment).showOutstationErrorDialog()
                    } else if (isOutstation.get()) {
                        val lat = (pickupLocation.value!! as LatLng).latitude.toString()
                        val long = (pickupLocation.value!! as LatLng).longitude.toString()
                        // Repeat the check for the pickup location as request type 3
                        if ((navigator as BaseFragment<*, *>).isNetworkAvailable() && loading.value == false) {
                            // loading was cleared at the top of onSuccess, so only network
                            // availability decides whether the repeat is sent.
                            this.requestType = 3
                            val map = HashMap<String, String>()
                            map.put("pickup_lat", lat)
                            map.put("pickup_long", long)
                            deleteData(map)
                        }
                    } else {
                        (navigator as ConfirmDestinationFragment).navigateToTypeSelection()
                    }
                }
            }

            3 -> {
                val outstation = JsonParser().fromJson(
                    OutstationBooleanData::class.java,
                    JsonParser().toJson(response?.data)
                ).outstation
                if (outstation != null) {
                    if (outstation) {
                        (navigator as ConfirmDestinationFragment).showOutstationErrorDialog()
                    } else {
                        (navigator as ConfirmDestinationFragment).navigateToTypeSelection()
                    }
                }
            }
        }
    }

    override fun onFailure(event: Call<*>, error: ErrorBody) {
        // Clearing loading lets checkOutstation send again, since it only posts while loading is
        // false.
        loading.value = false
        // Shows nothing if the error carries no message.
        error.message?.let { navigator.showMessage(it, null) }
    }

    /** The ride whose drop is being changed, when the screen is opened from the trip. */
    var tripRequestId: String? = null

    fun setTripArgs(args: ConfirmDestinationFragmentArgs) {
        tripRequestId = args.requestId
    }

    /**
     * Both map helpers pass their arguments to BaseRequestPresenter unchanged.
     */
    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    /**
     * Posts nothing while offline or while a request is in flight; otherwise it marks the request
     * as type 2 and sends the coordinates as pickup_lat and pickup_long.
     */
    fun checkOutstation(lat: String, long: String) {
        if ((navigator as BaseFragment<*, *>).isNetworkAvailable() && loading.value == false) {
            this.requestType = 2
            val map = HashMap<String, String>()
            map.put("pickup_lat", lat)
            map.put("pickup_long", long)
            deleteData(map)
        }
    }

    /**
     * Opens the address editor only when the fragment is added, a pickup is known and no dialog
     * tagged AddressEditDialog exists, so repeated taps do not stack dialogs.
     */
    fun showDropAddressDialog() {
        val fragment: Fragment? = (navigator as ConfirmDestinationFragment).takeIf { it.isAdded }
        if (fragment != null) {
            val currentLatLng = pickupLocation.value
            if (currentLatLng != null && fragment.childFragmentManager.findFragmentByTag("AddressEditDialog") == null) {
                val callback = EnumSetFactory(this@DestinationViewModel, 18)
                val latLng = currentLatLng as LatLng
                val dialog = AddressEditDialog()
                // The editor's inputs are static, so they are written just before this instance is
                // added; a later dialog overwrites them.
                AddressEditDialog.latLng = latLng
                AddressEditDialog.sharedState = callback
                AddressEditDialog.initialAddress = "Set Drop Address"
                AddressEditDialog.initialSearchQuery = null
                val childFragmentManager = fragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(dialog, "AddressEditDialog")
                // commitAllowingStateLoss adds the dialog even after the fragment's state is
                // saved, but the add is lost if that state is restored.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Same as showDropAddressDialog, except the editor's callback is ConstructorCreator with 0
     * instead of EnumSetFactory with 18.
     */
    fun showDropAddressEditDialog() {
        val fragment: Fragment? = (navigator as ConfirmDestinationFragment).takeIf { it.isAdded }
        if (fragment != null) {
            val currentLatLng = pickupLocation.value
            if (currentLatLng != null && fragment.childFragmentManager.findFragmentByTag("AddressEditDialog") == null) {
                val callback = ConstructorCreator(this@DestinationViewModel, 0)
                val latLng = currentLatLng as LatLng
                val dialog = AddressEditDialog()
                AddressEditDialog.latLng = latLng
                AddressEditDialog.sharedState = callback
                AddressEditDialog.initialAddress = "Set Drop Address"
                AddressEditDialog.initialSearchQuery = null
                val childFragmentManager = fragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(dialog, "AddressEditDialog")
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
