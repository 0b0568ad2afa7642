package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a value on to [collector] only when it differs from the last one passed, which [last]
 * holds ([ReflectionAccessor.NO_VALUE] before the first).
 */
class FlowCollectorProxy(
    @JvmField val owner: DistinctUntilChangedFlow,
    @JvmField val last: Ref.ObjectRef<Any?>,
    @JvmField val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (last.element === ReflectionAccessor.NO_VALUE || last.element != value) {
            last.element = value
            collector.emit(value)
        }
    }
}
