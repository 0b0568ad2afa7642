package unnamed

import android.util.Log
import androidx.core.util.Pools
import com.bumptech.glide.util.pool.FactoryPools

/** Small shared helpers: a thread-safe object pool and tag-only log lines. */
object Utils {
    /** A pool of at most size objects; factory makes one when the pool is empty. */
    @JvmStatic
    fun threadSafePool(size: Int, factory: FactoryPools.Factory<Any>): SharedPool =
        SharedPool(Pools.SynchronizedPool(size), factory)

    @JvmStatic
    fun warn(tag: String) {
        Log.w(tag, "")
    }

    @JvmStatic
    fun debug(tag: String) {
        Log.d(tag, "")
    }

    @JvmStatic
    fun error(tag: String) {
        Log.e(tag, "")
    }
}
