package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldania.client.dialogs.tripWaitingBottomSheet.TripWaitingBottomSheet
import android.content.Intent
import androidx.fragment.app.DialogFragment
import java.util.HashMap

/**
 * The model of the "searching for a driver" dialog. Sliding the dialog's slider sends
 * `request/cancel/user` with requestParams; a successful answer is broadcast as
 * "request/cancel/user" by the screen that listens to the trip.
 */
class WaitingProgressViewModel(session: Session, api: ApiService) : BaseRequestPresenter(session, api) {

    var tripId: String? = null

    val requestParams = HashMap<String, String>()

    /** The request to cancel: the trip id the dialog was given, else the ride the waiting sheet shows, else the session's. */
    val requestId: String
        get() = tripId?.takeIf { it != "null" } ?: TripWaitingBottomSheet.requestData?.id ?: session.getValue("REQ_ID") ?: ""

    private val session = session

    fun attachedView(): Navigator = getNavigator()

    fun sendRequest(params: HashMap<String, String>) {
        postData(params)
    }

    override fun failure(call: retrofit2.Call<*>?, error: ErrorResponse?) {
        loading.value = false
        getNavigator()?.showMessage(error?.message, null)
    }

    override fun success(data: Any?) {
        loading.value = false
        val screen = getNavigator() as? DialogFragment ?: return
        LocalBroadcastManager.getInstance(screen.requireContext()).sendBroadcast(Intent("request/cancel/user"))
        screen.dismissAllowingStateLoss()
    }
}
