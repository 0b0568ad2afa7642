package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.HistoryModel
import retrofit2.Call

/**
 * Pages one kind of the rider's rides (`type`: completed, cancelled or scheduled) from
 * `request/user/trip/history`. loadPage() asks for `page`; a scroll to the end moves `limit` on and
 * calls makeCall() for that page. Each answer is handed to onPage() with its rows.
 */
abstract class RideHistoryViewModel(session: Session, connect: ApiService, private val type: String) :
    BaseRequestPresenter(session, connect) {

    var page = 1
    var limit = 1
    var offset = 0
    var lastPage = 1
    val isLastPage: Boolean
        get() = limit >= lastPage

    fun loadPage() {
        limit = page
        offset = 0
        makeCall()
    }

    fun makeCall() {
        loading.value = true
        val filter = HashMap<String, String>()
        filter["type"] = type
        fetchPage(limit.toString(), filter)
    }

    override fun onSuccess(data: Any?) {
        loading.value = false
        val response = data as BaseResponse
        val history = JsonConverter().fromJson(HistoryModel::class.java, JsonConverter().toJson(response.data))
        lastPage = history?.lastPage ?: limit
        onPage(history?.data ?: emptyList())
    }

    override fun onError(call: Call<*>?, error: ErrorResponse) {
        loading.value = false
        onPage(null)
        navigator.showMessage(error.message, null)
    }

    /** The rows of the page that came, or null when the request failed. */
    abstract fun onPage(rows: List<HistoryModel.History>?)
}
