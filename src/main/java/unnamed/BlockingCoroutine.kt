/*
 * Coroutine tied to one waiting thread: when it completes on any other thread, afterCompletion
 * unparks thread so a caller parked there wakes and reads the result. Completion on thread itself
 * needs no wake-up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop

/**
 * The blocking coroutine.
 */
class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val thread: Thread,
    val owner: EventLoop
) : AbstractCoroutine<T>(parentContext, true, true) {

    override fun afterCompletion(state: Any?) {
        if (Thread.currentThread() != thread)
            LockSupport.unpark(thread) // send unpark if parking in other thread
    }
}
