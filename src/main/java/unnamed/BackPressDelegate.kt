package unnamed

/** Handles a back press forwarded by [BackInvokedCallbackAdapter] (kind 0). */
fun interface BackPressDelegate {
    fun handleBackPressed()
}
