package unnamed

import android.view.View
import com.aldania.client.dialogs.tripWaitingBottomSheet.TripWaitingBottomSheet
import com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog

/**
 * kind 5: the trip-waiting sheet's button: opens the "searching for a driver" dialog, whose slider
 * cancels the request.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val sheet = target as TripWaitingBottomSheet
                WaitingProgressDialog().show(sheet.parentFragmentManager, "WaitingProgressDialog")
            }
        }
    }
}
