package unnamed

/** The capture request being processed (activeRequest) and the capture waiting on it (pendingCapture). */
class CaptureTracker {
    @JvmField
    var activeRequest: Any? = null

    @JvmField
    var pendingCapture: Any? = null
}
