package unnamed

/**
 * LIFO stack of pooled instances. Slots below count are filled and the rest are null.
 */
open class ObjectPool<Instance : Any> {

    var count: Int = 0

    /**
     * Get the array allocated for the instances.
     */
    val instances: Array<Any?>

    /**
     * Create the pool instance, holding at most [pMaxPoolSize] instances.
     */
    @JvmOverloads constructor(pMaxPoolSize: Int = 256) {
        if (pMaxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        instances = arrayOfNulls(pMaxPoolSize)
    }

    /**
     * Get an instance from the pool.
     * If the pool is empty (0 elements), null is returned.
     */
    open fun obtain(): Instance? {
        // Hands out the most recently returned instance. Returns null when the pool is empty.
        if (count > 0) {
            count--
            val instance = instances[count]
            instances[count] = null // drop the pool's reference to the handed-out instance
            return instance as Instance
        }

        return null
    }

    /**
     * Put an instance back into the pool for future use.
     * Note this does *not* check if the instance is already in the pool.
     *
     * @param instance The instance to be recycled.
     */
    open fun recycle(instance: Poolable?) {
        // When the pool is full, the instance is silently dropped.
        if (count < instances.size) {
            instances[count] = instance
            count++
        }
    }

    /**
     * Throws if this exact reference is already pooled. Returns false, and keeps nothing, when the
     * pool is full.
     */
    open fun release(instance: Instance): Boolean {
        for (i in 0 until count) {
            if (instances[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (count < instances.size) {
            instances[count] = instance
            count++
            return true
        }

        return false
    }
}
