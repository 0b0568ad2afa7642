package unnamed

import android.view.View
import com.aldania.client.drawer.DrawerActivity

/**
 * The start-km sheet's two taps: kind 0 is the close icon, kind 1 the okay button. Either one
 * closes the activity's tripKmDialog; the sheet only shows the reading for the rider to see.
 */
class TripKmClickListener(val activity: DrawerActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.tripKmDialog?.dismiss()
            else -> activity.tripKmDialog?.dismiss()
        }
    }
}
