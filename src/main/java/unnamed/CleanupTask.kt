package unnamed

/** A task with a step that must run after other work, whether that work succeeds or throws. */
interface CleanupTask {
    fun cleanup()

    fun perform()
}
