package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.dialogs.alertDialog.AlertDialog
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment

/**
 * The back key of a screen; kind picks the screen and what back does there, as its own back
 * controls do: close a dialog, go up, go back to the map, or leave the app from the first screens.
 * Without a kind (the outstation invoice) back pops the invoice like the daily invoice's back.
 */
class BackPressedCallback(private val screen: Fragment, private val kind: Int) : OnBackPressedCallback(true) {

    constructor(screen: Fragment) : this(screen, -1)

    override fun handleOnBackPressed() {
        when (kind) {
            1 -> (screen as AlertDialog).dismiss()
            8 -> (screen as ConfirmDestinationFragment).navigateBack()
            12, 15, 16 -> screen.requireActivity().finish()
            27 -> (screen as RentalFrag).navigateToMap()
            28 -> (screen as RentalRideConfirmFragment).navigateToMap()
            -1 -> screen.requireActivity().supportFragmentManager.popBackStack()
            else -> NavHostFragment.findNavController(screen).navigateUp()
        }
    }
}
