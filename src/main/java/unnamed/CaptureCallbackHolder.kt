package unnamed

/**
 * Holds the callback of one picture request while its results are handed over on the main thread
 * (DispatchRunnable kinds 7 to 9).
 */
class CaptureCallbackHolder(@JvmField val requestCallback: CaptureRequestCallback)
