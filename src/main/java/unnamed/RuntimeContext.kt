package unnamed

/** What the database runtime hands its parts: the target events are raised on, and loggers. */
class RuntimeContext(@JvmField val eventTarget: Any?) {

    /** The logger of one component: its log tag, at most 23 characters. */
    fun logger(component: String): String = CameraTagLogger.tagFor(component)
}
