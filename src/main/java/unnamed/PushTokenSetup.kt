package unnamed

import com.google.android.gms.tasks.TaskCompletionSource
import java.io.FilenameFilter

/**
 * The crash report controller's state that the send-or-delete decision (SharedWorker.then) uses:
 * the marker files, the stored reports, whether unsent reports were handled, the data collection
 * switch and the background worker.
 */
class PushTokenSetup(
    @JvmField val markerStore: MarkerStore,
    @JvmField val reportingCoordinator: ReportingCoordinator,
    @JvmField val dataCollection: TargetRef,
    @JvmField val backgroundWorker: BackgroundWorker
) {
    /** The folder of marker files. */
    class MarkerStore(@JvmField val directory: Any?)

    /** Coordinates stored reports; reportStore is a FileDeleter. */
    class ReportingCoordinator(@JvmField val reportStore: Any?)

    /** Runs work in order off the main thread; executor is an Executor. */
    class BackgroundWorker(@JvmField val executor: Any?)

    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Any?>()

    companion object {
        /** Marker files: names that start with ".ae". */
        @JvmField
        val markerFilter = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}
