/*
 * Hands out a pooled LockEntry when one is free or else a new one; both calls lock the deque, and
 * offered entries beyond 10 are dropped.
 */
package unnamed

import java.util.ArrayDeque

/** Recycles released LockEntry objects, keeping at most 10. */
class LockPool(@JvmField val kind: Int) {
    private val pool = ArrayDeque<LockEntry>()

    fun obtain(): LockEntry = synchronized(pool) { pool.poll() } ?: LockEntry()

    fun offer(entry: LockEntry) {
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(entry)
            }
        }
    }
}
