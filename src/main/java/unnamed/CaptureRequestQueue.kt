package unnamed

/** The picture requests whose capture is under way. */
class CaptureRequestQueue {
    @JvmField
    val inFlight: MutableList<CaptureRequestCallback> = ArrayList()
}
