package unnamed

/** Remembers whether the lifecycle it watches is started (between ON_START and ON_STOP). */
class StartedTracker {
    @JvmField
    var started: Boolean = false
}
