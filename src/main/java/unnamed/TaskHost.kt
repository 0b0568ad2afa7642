package unnamed

/** Runs named tasks that a HostTask hands it. */
interface TaskHost {
    fun runTask(name: String?)
}
