package unnamed

/** A capture session: its state, the opener that opens it, and the lock that guards both. */
interface SessionController {
    val lock: Any
    val opener: Opener
    val state: Enum<*>

    /** Ends the close that was under way. */
    fun finishClose()

    interface Opener {
        fun stop(): Boolean
    }
}
