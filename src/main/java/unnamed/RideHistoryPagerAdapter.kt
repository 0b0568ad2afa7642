/*
 * Serves as a footer view holder shared by the cancelled, completed and scheduled ride history
 * lists. The constructor overload chosen fixes tabIndex, and bind dispatches on it to a per-list
 * handler, each with an empty body.
 */
package unnamed

import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment

class RideHistoryPagerAdapter : BaseViewHolder {
    override fun bind(position: Int) {
        when (tabIndex) {
            0 -> onCancelledTabSelected(position)
            1 -> onCompletedTabSelected(position)
            2 -> onScheduledTabSelected(position)
        }
    }

    /**
     * 0 cancelled, 1 completed, 2 scheduled. It is set only by the constructor overload and never
     * changes after that.
     */
    @JvmField
    val tabIndex: Int

    constructor(binding: FooterBinding, navigator: CancelledHistoryFragment) : super(binding.root) {
        tabIndex = 0
    }

    private fun onCancelledTabSelected(position: Int) {}

    constructor(binding: FooterBinding, navigator: CompletedHistoryList) : super(binding.root) {
        tabIndex = 1
    }

    private fun onCompletedTabSelected(position: Int) {}

    constructor(binding: FooterBinding, navigator: ScheduledHistoryFragment) : super(binding.root) {
        tabIndex = 2
    }

    private fun onScheduledTabSelected(position: Int) {}
}
