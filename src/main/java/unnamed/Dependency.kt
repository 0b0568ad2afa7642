/*
 * Pairs a mutex with an optional subscriber. Two instances are equal when both the mutex and the
 * subscriber are equal, and the hash combines them the same way, with a null subscriber counting
 * as 0.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class Dependency(@JvmField val mutex: Mutex) {
    @JvmField
    var subscriber: Subscriber? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false
        val dependency = other as Dependency
        return if (mutex != dependency.mutex) false else !(subscriber !=
                dependency.subscriber)
    }

    override fun hashCode(): Int {
        var result = mutex.hashCode()
        result = 31 * result + if (subscriber != null) subscriber.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
