/*
 * A unit of deferred work whose execute call performs it.
 */
package unnamed

interface PendingTask {
    fun execute()
}
