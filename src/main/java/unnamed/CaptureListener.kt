package unnamed

/** Hears a submitted capture batch: tracker marks it finished, controller holds its request. */
class CaptureListener(@JvmField val tracker: Tracker, @JvmField val controller: Controller) {
    /** Counts the batches in flight. */
    class Tracker {
        @JvmField
        var pending = 0

        fun finish() {
            if (pending > 0) pending--
        }
    }

    /** The request being captured (a CaptureRequestHolder). */
    class Controller(@JvmField var request: Any?)
}
