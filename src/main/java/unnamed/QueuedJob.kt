package unnamed

/** A job that works through what is queued for it. */
interface QueuedJob {
    fun process()
}
