package unnamed

import com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory

/**
 * The complaint and suggestion history tabs' host. Its top button reads "Add complaints" (the
 * binding sets it): getActiveOrExpired() then opens the complaint form (toAddComplaints). While it
 * reads the filter text instead, toggleFilter() flips filterShown.
 */
class ComplaintsHistoryViewModel(session: Session, connect: ApiService) : BaseRequestPresenter(session, connect) {

    val filterShown = BooleanLiveData(false)

    fun toggleFilter() {
        filterShown.value = filterShown.value != true
    }

    fun getActiveOrExpired() {
        filterShown.value = false
        val history = navigator as ComplaintsListHistory
        ComplaintsHistoryClickListener(history, 2).onClick(history.requireView())
    }
}
