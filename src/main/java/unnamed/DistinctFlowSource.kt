package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the values of [upstream] that differ from the value before them. */
class DistinctFlowSource(@JvmField val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        var started = false
        var previous: Any? = null
        upstream.collect { value ->
            if (!started || previous != value) {
                started = true
                previous = value
                collector.emit(value)
            }
        }
    }
}
