/*
 * Feeds a ViewPager2 one fragment per tab. kind picks the page set, and a fresh fragment is made
 * each time the adapter asks for a position. getItemCount and createFragment both test kind == 1,
 * so any other kind gets the two complaint pages.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory
import com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment

/**
 * The pages of a history screen. kind 1: the rides (scheduled, completed, cancelled, in the order
 * of the tab titles); kind 0: complaints and suggestions.
 */
class HistoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val kind: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * With no kind given, the adapter holds the complaints and suggestions pages (kind 0).
     */
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : this(fragmentManager, lifecycle, 0)

    override fun getItemCount(): Int = if (kind == 1) 3 else 2

    /**
     * The position must be below getItemCount. For kind 1, position 2 and any higher position give
     * the cancelled list.
     */
    override fun createFragment(position: Int): Fragment = if (kind == 1) {
        when (position) {
            0 -> ScheduledHistoryFragment()
            1 -> CompletedHistoryList()
            else -> CancelledHistoryFragment()
        }
    } else {
        // Every position other than 0 gives the suggestions page.
        if (position == 0) ComplaintsHistory() else SuggestionHistory()
    }
}
