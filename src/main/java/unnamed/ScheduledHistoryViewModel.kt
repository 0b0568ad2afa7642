/*
 * Feeds the scheduled rides tab through RideHistoryViewModel's request flow, and here only decides
 * what an answer means. Page answers go to the fragment's showPage. A cancel answer ends in a
 * fresh load.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment
import retrofit2.Call

/**
 * The scheduled rides tab. apiCallType 1 marks a cancel request in flight (its answer reloads the
 * list from page 1); otherwise answers are history pages.
 */
class ScheduledHistoryViewModel(session: Session, connect: ApiService) :
    RideHistoryViewModel(session, connect, "scheduled") {

    var apiCallType = 0
    val requestParams = HashMap<String, String>()

    fun cancelRequest(params: HashMap<String, String>) {
        postData(params)
    }

    override fun onSuccess(data: Any?) {
        if (apiCallType == 1) {
            // The flag is cleared before the reload, so the answer to loadPage is handled as a
            // page.
            apiCallType = 0
            loading.value = false
            navigator.showMessage((data as BaseResponse).message, null)
            (navigator as ScheduledHistoryFragment).clearList()
            // Resetting page before loadPage makes the reload fetch the first page into the list
            // just cleared.
            page = 1
            loadPage()
        } else {
            super.onSuccess(data)
        }
    }

    override fun onError(call: Call<*>?, error: ErrorResponse) {
        // A failed cancel also clears the flag, so the next answer is not taken for a cancel's.
        apiCallType = 0
        super.onError(call, error)
    }

    override fun onPage(rows: List<HistoryModel.History>?) {
        (navigator as ScheduledHistoryFragment).showPage(rows)
    }
}
