/*
 * Handles taps on the complaints history screen through that fragment's navigation controller.
 * Action codes 0 and 1 pop the back stack. Any other code opens the add-complaint destination.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.R
import com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory

public class ComplaintsHistoryClickListener(public val history: ComplaintsListHistory, public val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Codes 0 and 1 make the same navigateUp call.
            0 -> NavHostFragment.findNavController(history).navigateUp()
            1 -> NavHostFragment.findNavController(history).navigateUp()
            else -> {
                val destination = NavHostFragment.findNavController(history).currentDestination
                // Navigation happens only while the current destination's label matches exactly. A
                // null destination or any other label makes the tap do nothing.
                if (destination?.label == "Complaints List History") {
                    NavHostFragment.findNavController(history).navigate(R.id.toAddComplaints, null, null)
                }
            }
        }
    }
}
