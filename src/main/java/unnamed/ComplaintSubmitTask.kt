/*
 * Fetches complaint categories for a ComplaintFragment and loads them into its adapter.
 * getComplaints and getSuggestions set step to 1 or 2, turn loading on and enqueue the same
 * request. onSuccess uses step to decide between parsing the reply into complaints and treating it
 * as a finished submission. A finished submission clears status, shows the success text and pops
 * the back stack. Both onSuccess and onError clear loading and close the dialog first.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.ComplaintsModel
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment

import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call

class ComplaintSubmitTask(session: Session, connect: ApiService) : BaseRequestPresenter(session, connect) {
    val connect: ApiService
    val cache: HashMap<String, String>
    val status = ObservableString("")
    var title = ""
    val complaints: ArrayList<ComplaintsModel> = ArrayList()
    /**
     * Starts at -1, which onSuccess treats like any step other than 1 or 2.
     */
    var step = -1
    var message = ""
    var pendingCount = 0
    /** 1: a complaint about the ride `message` names; otherwise a general one. */
    var mode = 0
    val answer = ObservableString("")
    var complaint_id = ""
    val requestId get() = message
    val requestType get() = mode

    /** Lists the complaint categories for a complaint about a ride. */
    fun getComplaints() {
        step = 1
        loading.value = true
        connect.getComplaints(headers).enqueue(ResponseCallback(this, 0))
    }

    /** Lists the complaint categories for a general complaint; an empty list closes the screen. */
    fun getSuggestions() {
        step = 2
        loading.value = true
        connect.getComplaints(headers).enqueue(ResponseCallback(this, 0))
    }


    init {
        this.connect = connect
        cache = HashMap()
    }


    override fun onSuccess(response: Any?) {
        val baseResponse = response as BaseResponse?
        loading.setValue(false)
        DialogCloser.close()
        var shouldClose = false

        // Despite its name, a true shouldClose means parse and show the list. Step 1 always
        // parses, step 2 parses only when data is non-null, and any other step takes the
        // success-and-pop path.
        when (step) {
            1 -> shouldClose = true

            2 -> {
                if (baseResponse!!.data != null) {
                    shouldClose = true
                }
            }

            else -> shouldClose = false
        }

        if (!shouldClose) {
            status.set("")
            translationModel.txt_complaint_added_success?.let { navigator.showMessage(it, null) }


            NavHostFragment.findNavController(navigator as ComplaintFragment).popBackStack()
            return
        }
        // data is serialized and parsed back into a BaseResponse so that its complaint list comes
        // out typed.
        val baseBody = JsonConverter().fromJson(
            BaseResponse::class.java,
            JsonConverter().toJson(baseResponse?.data)
        ) as BaseResponse?

        complaints.clear()
        // complaint must be non-null here, or the !! throws.
        complaints.addAll(baseBody!!.complaint!!)

        val complainsAdapter = (navigator as ComplaintFragment).complaintsAdapter
        if (complainsAdapter != null) {
            // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged
            // redraws it.
            val items = complainsAdapter.items as ArrayList<ComplaintsModel>
            items.clear()
            items.addAll(complaints)
            complainsAdapter.notifyDataSetChanged()
        }
    }


    override fun onError(rsp: Call<*>?, body: ErrorBody) {
        loading.setValue(false)
        DialogCloser.close()
        // The server message is shown only when the error body carries one.
        body.message?.let { navigator.showMessage(it, null) }


    }

}
