package unnamed

/** Runs the reconnect attempts of one [SocketManager]. */
class ReconnectHandler(@JvmField val manager: SocketManager)
