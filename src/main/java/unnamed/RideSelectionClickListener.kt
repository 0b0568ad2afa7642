/*
 * Handles clicks on the ride selection dialog's options, keyed by position. Position 0 opens a
 * DateTimeSelectionDialog in the parent fragment, and every other position marks the ride as
 * immediate and navigates to ride confirmation. Both paths act only while the dialog is added,
 * accept either a TypeSelectionFragment or a RentalFrag as the parent, and dismiss the dialog
 * afterwards.
 */
package unnamed

import android.view.View
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog
import com.aldania.client.dialogs.rideSelection.RideSelectionDialog
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment

class RideSelectionClickListener(val dialog: RideSelectionDialog, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
          when(position){
              0 -> {
                  if (dialog.isAdded) {
                      if (dialog.requireParentFragment() is TypeSelectionFragment) {
                          val f = dialog.requireParentFragment() as TypeSelectionFragment
                          // The tag lookup keeps repeated taps from stacking a second date dialog.
                          if (f.isAdded && f.childFragmentManager.findFragmentByTag("DateTimeSelectionDialog") == null) {
                              val dateDialog = DateTimeSelectionDialog()
                              // These are class-level fields, so they are set here before the
                              // dialog is added and are shared by any instance.
                              DateTimeSelectionDialog.mTranslationModel = f.typeSelectionViewModel.translationModel
                              DateTimeSelectionDialog.dateTimeListener = null
                              // commitAllowingStateLoss lets the add go through even after the
                              // parent's state has been saved, though the add may then be lost if
                              // the state is restored.
                              f.childFragmentManager.beginTransaction()
                                  .add(dateDialog, "DateTimeSelectionDialog")
                                  .commitAllowingStateLoss()
                          }
                      } else if (dialog.requireParentFragment() is RentalFrag) {
                          val f = dialog.requireParentFragment() as RentalFrag
                          if (f.isAdded && f.childFragmentManager.findFragmentByTag("DateTimeSelectionDialog") == null) {
                              val dateDialog = DateTimeSelectionDialog()
                              DateTimeSelectionDialog.mTranslationModel = f.getViewModel().getTranslationModel()
                              DateTimeSelectionDialog.dateTimeListener = null
                              f.childFragmentManager.beginTransaction()
                                  .add(dateDialog, "DateTimeSelectionDialog")
                                  .commitAllowingStateLoss()
                          }
                      }
                      // Dismissal happens even when the parent is neither type, so the tap still
                      // closes the dialog.
                      dialog.dismiss()
                  }
              }
              else -> {
                  if (dialog.isAdded) {
                      if (dialog.requireParentFragment() is TypeSelectionFragment) {
                          val f = dialog.requireParentFragment() as TypeSelectionFragment
                          f.typeSelectionViewModel.rideNow = true
                          f.navigateToRideConfirm()
                      } else if (dialog.requireParentFragment() is RentalFrag) {
                          val f = dialog.requireParentFragment() as RentalFrag
                          f.getViewModel().rideNow = true
                          f.navigateToRideConfirm()
                      }
                      dialog.dismiss()
                  }
              }
          }
    }
}
