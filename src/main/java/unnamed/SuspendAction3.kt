package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** What a catching flow does with an upstream failure: it gets the collector and the failure. */
typealias SuspendAction3 = suspend (FlowCollector<Any?>, Throwable) -> Unit
