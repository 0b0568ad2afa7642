package unnamed

/** The thread that serves requests from the cache; shutdown makes it stop at once. */
class RequestCacheDispatcher : Thread() {
    @Volatile
    @JvmField
    var quit: Boolean = false

    fun shutdown() {
        quit = true
        interrupt()
    }
}
