package unnamed

/** An upload of the events held for one transport context ([contextHolder]). */
class ScheduledUpload(@JvmField val contextHolder: Holder) {
    /** Holds the transport context that the upload is for. */
    class Holder(@JvmField val context: Any?)
}
