package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlagGatedCollector(
    val flag: Ref.BooleanRef,
    val upstream: FlowCollector<Any?>,
    val setFlagWhen: SuspendPredicate
) : FlowCollector<Any?> {

    // Skips elements while the predicate holds; after the first miss, everything is forwarded.
    override suspend fun emit(element: Any?) {
        // Once the flag is set, the predicate is never evaluated again.
        if (flag.element) {
            upstream.emit(element)
            return
        }
        if (setFlagWhen(element)) {
            return
        }

        // The first non-matching element is itself forwarded.
        flag.element = true
        upstream.emit(element)
    }
}
