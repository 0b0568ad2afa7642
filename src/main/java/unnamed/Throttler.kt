package unnamed

/** Lets an action through at most once in each interval of intervalMs milliseconds. */
class Throttler(@JvmField val intervalMs: Long)
