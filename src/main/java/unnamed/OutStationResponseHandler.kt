/*
 * Holds the presenter state and network callbacks for the outstation place search. Observable
 * fields drive the search box, the loading and error indicators and the map points. onSuccess
 * reads the reply's outstation flag: true shows an out-of-zone bottom sheet, while false
 * broadcasts the picked location and address locally and navigates back. onFailure only ends
 * loading and shows the server's message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.GoogleMap
import android.widget.TextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import retrofit2.Call

class OutStationResponseHandler(
    val session: Session,
    val mConnect: ApiService
) : BaseRequestPresenter(session, mConnect) {

    var locationClient: FusedLocationProviderClient? = null
    var currentPage = 0
    var lastPullToRefresh = 0
    val observablePickUpLatLng = ObservableString()
    private val displayedListings = arrayListOf<Any>()
    /**
     * Starts as true, so loading shows until the first reply; both callbacks clear it.
     */
    val isLoading = ObservableBoolean(true)
    val errorVisible = ObservableBoolean(false)
    val progressVisible = ObservableBoolean(false)
    val selectedText = ObservableString("")
    /** The place search: its text, and whether its predictions, its focus and its clear button show. */
    val address = ObservableString("")
    val predictionsVisible = BooleanLiveData(false)
    val searchActive = BooleanLiveData(false)
    val clearVisible = BooleanLiveData(false)
    private val searchText = ObservableString("")
    /** The place under the map's centre pin. */
    val pickupLatLng = ObservableField<LatLng>()
    /** The place picked from the search results; the map is moved there. */
    val selectedLatLng = androidx.lifecycle.MutableLiveData<LatLng>()

    /**
     * Both map helpers pass straight through to BaseRequestPresenter's shared versions.
     */
    fun moveMapTo(map: GoogleMap?, latLng: LatLng?, zoom: Float, activity: FragmentActivity?) =
        BaseRequestPresenter.moveMapTo(map, latLng, zoom, activity)

    fun applyMapStyle(map: GoogleMap?, context: Context?) = BaseRequestPresenter.applyMapStyle(map, context)

    override fun onFailure(passData: Call<*>, errorResponse: ErrorResponse) {
        isLoading.set(false)
        // When the message is null, loading ends with no dialog shown.
        errorResponse.message?.let { msg ->
            getNavigator().showMessage(msg, null)
        }
    }

    override fun onSuccess(response: Any?) {
        val baseResponse = response as BaseResponse?
        isLoading.set(false)
        if (baseResponse != null) {
            // The untyped data is serialised and then parsed again to get a typed
            // DataObjectsAllApi view of it.
            val raw = JsonConverter().toJson(baseResponse.data)
            val data = JsonConverter().fromJson(BaseResponse.DataObjectsAllApi::class.java, raw)
            val isOutstation = data.outstation
            // If the outstation flag is missing, processing stops here with nothing shown and no
            // navigation.
            if (isOutstation != null) {
                if (isOutstation) {
                    val host = getNavigator() as OutStationSearchFragment
                    // Without a context the sheet is null, and every later sheet step is skipped
                    // through safe calls.
                    val sheet = host.context?.let {
                        BottomSheetDialog(it, R.style.AppBottomSheetDialogTheme)
                    }
                    sheet?.setContentView(R.layout.outstation_error_dialog)
                    // The sheet is shown only while mapInitialized is false, and the flag is then
                    // set, so later out-of-zone replies still build a sheet but never show it.
                    if (!host.mapInitialized) {
                        sheet?.show()
                        host.mapInitialized = true
                    }
                    sheet?.setOnDismissListener(FragmentDismissListener(host, 2))
                    val title = sheet?.findViewById<TextView>(R.id.outerror_title)
                    val desc = sheet?.findViewById<TextView>(R.id.desc_outerror)
                    val ok = sheet?.findViewById<MaterialButton>(R.id.ok_outstation_error)
                    title?.text = host.getOutStationViewModel().getTranslationModel().getTxt_outZone_error_title()
                    desc?.text = host.getOutStationViewModel().getTranslationModel().getTxt_exceeding_km()
                    ok?.text = host.getOutStationViewModel().getTranslationModel().getTxt_ok()
                    ok?.setOnClickListener(DialogDismissListener(sheet, 3))
                    // Touches outside the sheet do not cancel it.
                    sheet?.setCanceledOnTouchOutside(false)
                } else {
                    val host = getNavigator() as OutStationSearchFragment
                    if (host.isAdded) {
                        val intent = Intent("RECEIVE_PICKUP_DETAILS")
                        val latLng = host.getOutStationViewModel().pickupLatLng.get()
                        // Without a pickup point the intent carries no latitude extra but still
                        // carries a null longitude extra.
                        latLng?.let { intent.putExtra("latitude", it.latitude) }
                        val lng = host.getOutStationViewModel().pickupLatLng.get()
                        intent.putExtra("longitude", lng?.longitude)
                        intent.putExtra("pick_address", host.getOutStationViewModel().selectedText.value as String?)
                        LocalBroadcastManager
                            .getInstance(host.requireContext())
                            .sendBroadcast(intent)
                        // Navigation back happens only after the broadcast is sent, and only while
                        // the fragment is added.
                        NavHostFragment.findNavController(host).navigateUp()
                    }
                }
            }
        }
    }
}
