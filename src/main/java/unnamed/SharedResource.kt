package unnamed

/**
 * A resource shared by [refCount] holders. [close] closes the [resource] underneath; holders close
 * it once a close was asked for ([closePending]) and the last of them lets go. [listener] (a
 * [ResultListener]) is told of each item let go.
 */
class SharedResource(@JvmField val resource: AutoCloseable) : AutoCloseable {
    @JvmField val lock = Any()
    @JvmField var refCount = 0
    @JvmField var closePending = false
    @JvmField var listener: Any? = null

    override fun close() {
        resource.close()
    }
}
