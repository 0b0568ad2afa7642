/*
 * Handles dialog key events in one of two modes chosen by kind. Kind 0 treats target as an
 * ApplyPromoDialog that runs its back handling and closes on back. Any other kind treats target as
 * an activity that needs a second back press to finish.
 */
package unnamed

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import com.aldania.client.R
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog

class BackKeyListener(val target: Any?, val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val dialog = target as ApplyPromoDialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.handleBackKey()
                    dialog.dismiss()
                }
                // Returns false, so the event still goes on to default handling after the dialog
                // was dismissed.
                return false
            }
            else -> {
                val initMarker = BaseAppActivity.Companion
                val activity = target as BaseAppActivity<*, *>
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
                    // The first press (flag false) only shows the double-tap hint and sets the
                    // flag. A press while the flag is still true finishes the activity.
                    if (activity.dialogShown) {
                        activity.finish()
                    }
                    if (!activity.dialogShown) {
                        activity.showMessage(activity.getString(R.string.text_double_tap_exit), null)
                    }
                    activity.dialogShown = true
                    Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(activity, 1), 2000L)
                }
                return true
            }
        }
    }
}
