package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** Another name the code gives the scope of a producer coroutine. */
typealias ResultState = ProducerScope<*>
