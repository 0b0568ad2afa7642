package unnamed

/** The clock and the fixed defaults of an event sender. */
interface TimeSource {
    /** Milliseconds since the epoch. */
    fun now(): Long

    fun getDefault(): TransportPriority
    fun isDisabled(): Boolean
    fun defaultMode(): Int
    fun noOp()
}
