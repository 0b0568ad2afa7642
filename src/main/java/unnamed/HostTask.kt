package unnamed

/** Runs the task called name on host (kind 0). */
class HostTask(@JvmField val host: TaskHost, @JvmField val name: String?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        host.runTask(name)
    }
}
