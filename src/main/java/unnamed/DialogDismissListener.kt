/*
 * A click listener that dismisses its dialog: type 3 dismisses only while the dialog is showing,
 * and every other type dismisses unconditionally.
 */
package unnamed

import android.app.Dialog as AppDialog
import android.view.View

class DialogDismissListener(
    val dialog: AppDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()

            }

            3 -> {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

            }
            4 -> {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
