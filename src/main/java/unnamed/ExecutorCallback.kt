package unnamed

/** What to do when a submitted task fails; kind 20: close the image in target. */
class ExecutorCallback(@JvmField val target: Any?, @JvmField val kind: Int) {
    fun onFailure(error: Throwable) {
        (target as AutoCloseable).close()
    }
}
