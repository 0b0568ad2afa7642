package unnamed

/** The state a camera set-up shares between its steps: pendingResult is the result not yet handed on. */
class CameraXContext {
    @JvmField
    var pendingResult: Any? = null

    /** The thread camera callbacks run on, when CameraX made its own; quit on shutdown. */
    @JvmField
    var handlerThread: android.os.HandlerThread? = null

    /** The executor camera work runs on; a ShutdownExecutor is shut down with CameraX. */
    @JvmField
    var executor: java.util.concurrent.Executor? = null
}
