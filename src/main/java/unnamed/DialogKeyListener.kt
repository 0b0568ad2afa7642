package unnamed

import android.content.DialogInterface
import android.view.KeyEvent

/** Back on the profile's log-out (kind 2) or delete (kind 3) sheet closes the sheet. */
class DialogKeyListener(val dialog: DialogInterface, val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_UP) return false
        dialog.dismiss()
        return true
    }
}
