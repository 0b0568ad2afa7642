package unnamed

/** One reconnect attempt; handler is the [ReconnectHandler] that made it. */
class ReconnectAttempt(@JvmField val handler: Any?)
