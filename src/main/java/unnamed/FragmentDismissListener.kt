/*
 * Clears one flag on the owning fragment when a dialog closes. The kind picks the fragment type
 * and flag: 0 for ConfirmDestinationFragment, 1 for MapFragment, 2 for OutStationSearchFragment,
 * and any other value for OutstationRideConfirm. The fragment must match its kind, or the cast
 * throws ClassCastException at dismissal.
 */
package unnamed

import android.content.DialogInterface
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm

class FragmentDismissListener(
    val fragment: BaseFragment<*, *>,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (this.kind) {
            0 -> {
                val fs = this.fragment as ConfirmDestinationFragment
                fs.outstationDialogShown = false
                return
            }

            1 -> {
                val ps = this.fragment as MapFragment
                ps.bottomSheetShown = false
                return
            }

            2 -> {
                val vs = this.fragment as OutStationSearchFragment
                vs.mapInitialized = false
                return
            }

            else -> {
                // Any kind other than 0, 1 or 2, negatives included, lands here.
                val xs = this.fragment as OutstationRideConfirm
                xs.rideConfirmed = false
                return
            }
        }
    }
}
