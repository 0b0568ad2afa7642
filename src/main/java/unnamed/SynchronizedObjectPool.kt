package unnamed

/**
 * Object pool whose acquire and release are synchronized on a lock.
 */
class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {
    /**
     * Both calls share this one lock, so acquire and release never interleave.
     */
    @JvmField
    val mLock = Any()

    override fun obtain(): T? {
        synchronized(mLock) { return super.obtain() }
    }

    override fun release(instance: T): Boolean {
        synchronized(mLock) { return super.release(instance) }
    }
}
