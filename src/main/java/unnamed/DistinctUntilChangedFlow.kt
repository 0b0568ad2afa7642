package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow as CH
import kotlinx.coroutines.flow.Flow as kH
import kotlinx.coroutines.flow.FlowCollector

public class DistinctUntilChangedFlow(val flow: CH<Any?>) : kH<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Holds the last value seen, starting with the "no value" marker.
        val ref = Ref.ObjectRef<Any?>()
        ref.element = ReflectionAccessor.NO_VALUE
        // A fresh ref is built on each collect, so separate collections never share a last value.
        val proxy = FlowCollectorProxy(this, ref, collector)
        flow.collect(proxy)
    }
}
