package unnamed

import androidx.core.util.Pools
import com.bumptech.glide.util.pool.FactoryPools

/**
 * A pool of reusable objects; factory makes one when the pool is empty. The settings loader's
 * holder uses only executors, the holder of the executors that its work runs on.
 */
class SharedPool(private val pool: Pools.Pool<Any>?, private val factory: FactoryPools.Factory<Any>?) {
    @JvmField
    var executors: Any? = null

    fun acquire(): Any = pool!!.acquire() ?: factory!!.create()

    fun release(instance: Any): Boolean = pool!!.release(instance)
}
