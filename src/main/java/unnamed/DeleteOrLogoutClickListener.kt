/*
 * Handles a tap on a profile bottom-sheet button by sending either a delete-user request (mode 0)
 * or a logout request (any other mode) through the fragment's view model. Each branch sets its own
 * sent flag and turns loading on before enqueuing, so while that flag stays true, further taps
 * send nothing. The dialog, when present, is dismissed either way.
 */
package unnamed

import android.view.View
import com.aldania.client.drawer.profile.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class DeleteOrLogoutClickListener(
    val fragment: ProfileFragment,
    val dialog: BottomSheetDialog?,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                // The flag is set before the call is enqueued, so a quick second tap sees it
                // already true and only dismisses the dialog.
                if (!viewModel.isFirstRequestSent) {
                    viewModel.isFirstRequestSent = true
                    viewModel.loading.setValue(true)
                    val hashMap = viewModel.headers

                    viewModel.api.deleteUser(hashMap).enqueue(FirstRequestCallback(viewModel))
                }

                dialog?.dismiss()
            }
            else -> {
                val viewModel = fragment.viewModel
                if (!viewModel.isSecondRequestSent) {
                    viewModel.isSecondRequestSent = true
                    viewModel.loading.setValue(true)
                    val hashMap = viewModel.headers

                    viewModel.api.logout(hashMap).enqueue(SecondRequestCallback(viewModel))
                }

                dialog?.dismiss()
            }
        }
    }
}
