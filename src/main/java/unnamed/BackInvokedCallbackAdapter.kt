package unnamed

import android.window.OnBackInvokedCallback

/**
 * Forwards the platform back event to [target]; [kind] tells which type the target is.
 */
class BackInvokedCallbackAdapter(
    val target: Any,
    val kind: Int
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // target must be of the type its kind expects, or the cast fails when back is invoked. Any
        // kind above 2 is run as a Runnable.
        when (kind) {
            0 -> (target as BackPressDelegate).handleBackPressed()
            1 -> (target as BackPressHandler).handleBack()
            2 -> (target as Function0<*>).invoke()
            else -> (target as Runnable).run()
        }
    }
}
