/*
 * Loads the cancel reasons for the current request and shows them as the dialog's rows. The
 * constructor sends the request, and the adapter itself is the Retrofit callback. onResponse
 * refills the shared reasons list and redraws. The dialog's loading flag is set before the call
 * and cleared on either outcome. Each row holder gets this same list and this adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.CancelReason
import com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The rows of the cancel-reason dialog. It fills `reasons` from `cancellation/list` for the request
 * the session holds (REQ_ID) as soon as it is built; `selected` is the tapped row.
 */
class CancelReasonsAdapter(
    private val reasons: ArrayList<CancelReason.Reason>,
    private val session: Session,
    private val apiService: ApiService,
    val dialog: CancelReasonsDialog
) : RecyclerView.Adapter<CancelReasonItemClick>(), Callback<BaseResponse> {

    /**
     * -1 means no row has been tapped yet.
     */
    var selected = -1

    init {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        val token = session.getValue("AccessToken")
        val type = session.getValue("TokenType")
        // Authorization is sent only when both values are stored, as type then token, such as
        // "Bearer abc".
        if (token != null && type != null) {
            headers["Authorization"] = "$type $token"
        }
        session.getValue("CURRENT_LANGUAGE")?.let { headers["Content-Language"] = it }
        val body = HashMap<String, String>()
        // With no stored REQ_ID the request still goes out, with an empty request_id.
        body["request_id"] = session.getValue("REQ_ID") ?: ""
        body["user_type"] = "user"
        dialog.getViewModel().loading.value = true
        apiService.getCancellationList(headers, body).enqueue(this)
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        dialog.getViewModel().loading.value = false
        // A missing body or data leaves the rows unchanged. The data is written back to JSON and
        // read as a CancelReason to get typed reasons.
        val data = response.body()?.data ?: return
        val json = JsonConverter().toJson(data)
        val list = JsonConverter().fromJson(CancelReason::class.java, json).reasons ?: return
        // The list is refilled in place because the row holders hold this same list.
        reasons.clear()
        reasons.addAll(list)
        notifyDataSetChanged()
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        dialog.getViewModel().loading.value = false
        dialog.showMessage(t.message, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonItemClick {
        val binding: CancelReasonItemBinding =
            BindingInflater.inflate(LayoutInflater.from(parent.context), R.layout.child_cancel_reason, parent, false)
        return CancelReasonItemClick(binding, reasons, this)
    }

    override fun onBindViewHolder(holder: CancelReasonItemClick, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = reasons.size
}
