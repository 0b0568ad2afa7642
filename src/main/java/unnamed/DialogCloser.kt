package unnamed

import android.content.Context
import android.widget.Toast

/** Closes the app's shared loader dialog and shows long toasts. */
object DialogCloser {
    /** Dismisses the loader that AppUtils.showLoader put up, if any. */
    @JvmStatic
    fun close() = AppUtils.dismissLoader()

    /** A long toast; nothing is shown without a context. */
    @JvmStatic
    fun showToastLong(context: Context?, message: String?) {
        if (context == null || message == null) return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
