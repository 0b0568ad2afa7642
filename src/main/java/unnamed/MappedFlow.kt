package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes each value of [upstream] on through a [FlowCollectorWrapper] made with
 * [source], with [kind] as the wrapper's mode (16: a preferences value becomes the store's
 * [StringRequest]).
 */
class MappedFlow(@JvmField val kind: Int, @JvmField val upstream: Flow<*>, @JvmField val source: Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FlowCollectorWrapper(collector, source, kind))
    }

    /** Collects this flow into [collector] until the upstream ends. */
    suspend fun runSuspended(collector: FlowCollector<Any?>) {
        collect(collector)
    }
}
