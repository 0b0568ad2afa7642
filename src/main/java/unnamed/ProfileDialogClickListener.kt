/*
 * Handles clicks on the profile screen, with the action chosen by index. Indices 1 to 3 open the
 * add-favourites screen, titled with the translated Work, Other or Home label. Index 4 opens the
 * camera dialog, asking for permissions first if needed, and index 5 dismisses the dialog and
 * deletes the account. Index 6 builds a delete confirmation bottom sheet and index 0 a logout one;
 * any other index navigates up. Each sheet wires its confirm button to DeleteOrLogoutClickListener
 * and its cancel button and keys to dismiss listeners, each with its own id.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.profile.ProfileFragment

class ProfileDialogClickListener(private val fragment: ProfileFragment, private val index: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            1->{
                // Index 1 passes the title in a Bundle under "title" and navigates even when the
                // label is null. Indices 2 and 3 use ToProfileAddFavourites directions and skip
                // navigation when the label is null.
                val text = fragment.viewModel.translationModel.txt_Work
                val bundle = Bundle()
                bundle.putString("title", text)
                fragment.findNavController()
                    .navigate(R.id.to_profile_add_favourites, bundle, null)

            }
            2->{
                val text = fragment.viewModel.translationModel.txt_Other
                val directions = text?.let { ToProfileAddFavourites(it) }
                if (directions != null) {
                    fragment.findNavController().navigate(directions)
                }
            }
            3->{
                val text = fragment.viewModel.translationModel.txt_Home
                val directions = text?.let { ToProfileAddFavourites(it) }
                if (directions != null) {
                    fragment.findNavController().navigate(directions)
                }
            }
            4->{
                fragment.dialog?.dismiss()
                // If any camera permission is missing, this click only launches the request and
                // does not open the dialog.
                if (!BaseFragment.hasPermissions(fragment.requireContext(), PermissionNames.permissions) ) {
                    fragment.permissionRequester.launch(PermissionNames.permissions)
                }else{
                    fragment.showCameraXDialog()
                }
            }
            5 ->{
               fragment.dialog?.dismiss()
                fragment.deleteAccount()
            }

            6 ->{
                fragment.let {
                    val bottomSheetDialog = it.context?.let { it1 ->
                        BottomSheetDialog(
                            it1, R.style.AppBottomSheetDialogTheme
                        )
                    }

                    // The layout must be set before the findViewById calls below, because they
                    // search the sheet's content.
                    bottomSheetDialog?.setContentView(R.layout.delete_dialog)
                    bottomSheetDialog?.show()

                    val title = bottomSheetDialog?.findViewById<TextView>(R.id.log_title)
                    val desc = bottomSheetDialog?.findViewById<TextView>(R.id.desc_log)
                    val cancel = bottomSheetDialog?.findViewById<MaterialButton>(R.id.cancel_log)
                    val logout = bottomSheetDialog?.findViewById<MaterialButton>(R.id.del_button)
                    // The delete sheet uses txt_delete_account for both its title and its confirm
                    // button.
                    title?.text = it.viewModel.translationModel.txt_delete_account
                    desc?.text = it.viewModel.translationModel.text_desc_del
                    cancel?.text = it.viewModel.translationModel.text_cancel
                    logout?.text = it.viewModel.translationModel.txt_delete_account


                    // DeleteOrLogoutClickListener is given mode 0 for delete, while the logout
                    // sheet passes 1.
                    logout?.setOnClickListener(
                        DeleteOrLogoutClickListener(
                            it,
                            bottomSheetDialog, 0
                        )
                    )


                    // The cancel and key listener ids differ per sheet: 5 and 3 for delete, 4 and
                    // 2 for logout.
                    cancel?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 5))

                    // A cancelable sheet is dismissed by the back key or a tap outside it.
                    bottomSheetDialog?.setCancelable(true)

                    bottomSheetDialog?.show()


                    bottomSheetDialog!!.setOnKeyListener(
                        DialogKeyListener(
                            bottomSheetDialog,
                            3
                        )
                    )

                }
            }
            0 ->{

                fragment.let {
                    val bottomSheetDialog = it.context?.let { it1 ->
                        BottomSheetDialog(
                            it1, R.style.AppBottomSheetDialogTheme
                        )
                    }

                    // Built the same way as the delete sheet, but with the logout layout, whose
                    // confirm button id is logOut_button, and with the logout texts.
                    bottomSheetDialog?.setContentView(R.layout.logout_dialog)
                    bottomSheetDialog?.show()

                    val title = bottomSheetDialog?.findViewById<TextView>(R.id.log_title)
                    val desc = bottomSheetDialog?.findViewById<TextView>(R.id.desc_log)
                    val cancel = bottomSheetDialog?.findViewById<MaterialButton>(R.id.cancel_log)
                    val logout = bottomSheetDialog?.findViewById<MaterialButton>(R.id.logOut_button)
                    title?.text = it.viewModel.translationModel.txt_logout
                    desc?.text = it.viewModel.translationModel.text_desc_logout
                    cancel?.text = it.viewModel.translationModel.text_cancel
                    logout?.text = it.viewModel.translationModel.txt_logout


                    logout?.setOnClickListener(
                        DeleteOrLogoutClickListener(
                            it,
                            bottomSheetDialog, 1
                        )
                    )


                    cancel?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 4))

                    bottomSheetDialog?.setCancelable(true)

                    bottomSheetDialog?.show()


                    bottomSheetDialog!!.setOnKeyListener(
                        DialogKeyListener(
                            bottomSheetDialog,
                            2
                        )
                    )

                }



            }
            else->{
                // Any index other than 0 to 6 goes back one screen.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
