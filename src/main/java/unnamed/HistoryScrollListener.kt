/*
 * Scroll listener that loads further pages for four history and notification list screens. Each
 * constructor records the screen kind in from. Every scroll event reads that screen's loading flag
 * and last-page flag, and once the last item has come into view it raises the flag and asks the
 * screen's view model for the next page. Nothing in this class clears the flag again.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as BaseScrollListener
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment
import com.aldania.client.drawer.notificationList.NotificationFragment

class HistoryScrollListener : BaseScrollListener {
    var layoutManager: LinearLayoutManager?
    val fragment: BaseFragment<*, *>?

    // Fragment kind: 0 cancelled, 1 completed, 2 notifications, 3 scheduled
    val from: Int

    /**
     * Each constructor keeps the layout manager and fragment and fixes from; the fragment's
     * runtime type must match from because onScrolled casts to it.
     */
    constructor(layoutManager: LinearLayoutManager?, fragment: CancelledHistoryFragment?) {
        this.layoutManager = layoutManager
        this.fragment = fragment
        from = 0
    }

    constructor(layoutManager: LinearLayoutManager?, fragment: CompletedHistoryList?) {
        this.layoutManager = layoutManager
        this.fragment = fragment
        from = 1

    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // layoutManager must be set, since every scroll dereferences it with !!.
        val visibleItemCount = layoutManager!!.getChildCount()
        val totalItemCount = layoutManager!!.getItemCount()
        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

        // A raised flag blocks new requests, so repeated scroll events while a page is loading do
        // not fire duplicate calls.
        val isLoading = when (from) {
            0 -> (fragment as CancelledHistoryFragment?)!!.isLoading
            1 -> (fragment as CompletedHistoryList?)!!.isLoaded
            2 -> (fragment as NotificationFragment?)!!.isLoaded
            else -> (fragment as ScheduledHistoryFragment?)!!.isLoading
        }

        if (!isLoading) {
            val isLastPage = when (from) {
                0 -> (fragment as CancelledHistoryFragment?)!!.getViewModel2().isLastPage
                1 -> (fragment as CompletedHistoryList?)!!.viewModel().isLastPage
                2 -> (fragment as NotificationFragment?)!!.viewModel4.mLastPage
                else -> {
                    (fragment as ScheduledHistoryFragment?)!!.getViewModel2().isLastPage

                }
            }

            if (!isLastPage) {
                // Fires once the end is in view: first 15 plus visible 5 reaches total 20 and
                // fires, while a total of 25 does not. A first position of -1, seen when nothing
                // is laid out, never fires.
                if (firstVisibleItemPosition + visibleItemCount >= totalItemCount
                    && firstVisibleItemPosition >= 0
                ) {
                    when (from) {
                        // Cancelled and scheduled screens page by limit: with limit 3, offset
                        // becomes 3 and limit 4 before makeCall.
                        0 -> {
                            (fragment as CancelledHistoryFragment?)!!.isLoading = (true)
                            (fragment as CancelledHistoryFragment?)!!.getViewModel2().offset =
                                (fragment as CancelledHistoryFragment?)!!.getViewModel2().limit
                            (fragment as CancelledHistoryFragment?)!!.getViewModel2().limit++
                            (fragment as CancelledHistoryFragment?)!!.getViewModel2().makeCall()
                        }
                        // Notifications also post true to the view model's isLoading before
                        // setNotification; offset takes currentPage, which then grows by one.
                        2 -> {
                            (fragment as NotificationFragment?)!!.isLoaded = (true)
                            (fragment as NotificationFragment?)!!.viewModel4.isLoading.postValue(true)
                            (fragment as NotificationFragment?)!!.viewModel4.offset =
                                (fragment as NotificationFragment?)!!.viewModel4.currentPage
                            (fragment as NotificationFragment?)!!.viewModel4.currentPage++
                            (fragment as NotificationFragment?)!!.viewModel4.setNotification()
                        }
                        // Completed rides page by currentPage the same way: currentPage 2 gives
                        // offset 2 and currentPage 3.
                        1 -> {
                            (fragment as CompletedHistoryList?)!!.isLoaded = (true)
                            (fragment as CompletedHistoryList?)!!.viewModel().offset =
                                (fragment as CompletedHistoryList?)!!.viewModel().currentPage
                            (fragment as CompletedHistoryList?)!!.viewModel().currentPage++
                            (fragment as CompletedHistoryList?)!!.viewModel().makeCall()
                        }
                        else -> {
                            (fragment as ScheduledHistoryFragment?)!!.isLoading = (true)
                            (fragment as ScheduledHistoryFragment?)!!.getViewModel2().offset =
                                (fragment as ScheduledHistoryFragment?)!!.getViewModel2().limit
                            (fragment as ScheduledHistoryFragment?)!!.getViewModel2().limit++
                            (fragment as ScheduledHistoryFragment?)!!.getViewModel2().makeCall()
                        }
                    }
                }
            }
        }
    }

    constructor(layoutManager: LinearLayoutManager?, fragment: ScheduledHistoryFragment?) {
        this.layoutManager = layoutManager
        this.fragment = fragment
        from = 3

    }

    constructor(layoutManager: LinearLayoutManager?, fragment: NotificationFragment?) {
        this.layoutManager = layoutManager
        this.fragment = fragment
        from = 2

    }
}
