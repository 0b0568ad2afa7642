package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow written out by hand: collect passes each value to collector and returns the suspension
 * marker when it suspends.
 */
interface Collectable {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<*>?): Any?
}
