package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the channel is closed and then invokes the given [block].
 * The [block] is also invoked when this function fails or is cancelled.
 *
 * Throws [IllegalStateException] when called outside the producer's own context.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit): Unit =
    try {
        // This must run in the producer's own coroutine. If it does not, it throws before
        // suspending, and block still runs.
        check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
        // The wait ends on close or on cancellation.
        suspendCancellableCoroutine<Unit> { cont -> (this as SendChannel<*>).invokeOnClose { cont.resume(Unit) } }
    } finally {
        block()
    }
