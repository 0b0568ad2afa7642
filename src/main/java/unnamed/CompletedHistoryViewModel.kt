package unnamed

import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList

/** The completed rides tab; currentPage is the page the scroll listener moves on. */
class CompletedHistoryViewModel(session: Session, connect: ApiService) :
    RideHistoryViewModel(session, connect, "completed") {

    var currentPage: Int
        get() = limit
        set(value) {
            limit = value
        }

    /** Opens a row's invoice; the row's binding calls it through the list. */
    val itemListener: (com.aldania.client.connection.responseModels.RequestData.Data) -> Unit = {
        (navigator as CompletedHistoryList).onRideSelected(it)
    }

    override fun onPage(rows: List<HistoryModel.History>?) {
        (navigator as CompletedHistoryList).showPage(rows)
    }
}
