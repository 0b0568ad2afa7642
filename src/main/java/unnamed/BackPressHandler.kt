package unnamed

/** Handles a back press forwarded by [BackInvokedCallbackAdapter] (kind 1). */
fun interface BackPressHandler {
    fun handleBack()
}
