/*
 * Loads the rider's cancelled rides through RideHistoryViewModel with the status "cancelled" and
 * hands each page to the fragment.
 */
package unnamed

import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment

/** The cancelled rides tab. */
class CancelledHistoryViewModel(session: Session, connect: ApiService) :
    RideHistoryViewModel(session, connect, "cancelled") {

    /**
     * The navigator must be a CancelledHistoryFragment, or the cast throws.
     */
    override fun onPage(rows: List<HistoryModel.History>?) {
        (navigator as CancelledHistoryFragment).showPage(rows)
    }
}
