package unnamed

import kotlin.coroutines.Continuation

/**
 * A flow written out by hand: collect passes each value to collector and returns the suspension
 * marker when it suspends.
 */
interface Collectable {
    fun collect(collector: FlowCollector2, continuation: Continuation<*>?): Any?
}
