package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Another name the code gives the channel that a producer sends to. */
typealias ProducerChannel = SendChannel<*>
