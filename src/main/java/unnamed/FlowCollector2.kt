package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Another name the code gives a flow collector of any value. */
typealias FlowCollector2 = FlowCollector<Any?>
