package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowInternals {
    /**
     * Collects flow into collector. An upstream failure is returned instead of thrown; a failure
     * thrown by collector (downstream) is rethrown. Null when the flow completed.
     */
    suspend fun catchFrom(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var downstream: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstream) {
                throw e
            }
            return e
        }
        return null
    }
}
