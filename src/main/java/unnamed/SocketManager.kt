package unnamed

import io.socket.backo.Backoff
import io.socket.emitter.Emitter
import java.util.Timer
import java.util.logging.Logger
import kotlin.concurrent.schedule

/**
 * Keeps a socket connection and reconnects it. Each attempt waits the backoff's next delay, then
 * emits "reconnect_attempt" with the attempt count; how an attempt ends comes back through
 * [CallbackAdapter.onReconnect], which tries again or emits "reconnect".
 */
class SocketManager : Emitter() {
    @JvmField
    var reconnecting = false

    @JvmField
    val backoff = Backoff()

    /** Schedules one attempt; while one is pending a further call does nothing. */
    fun reconnect() {
        if (reconnecting) return
        reconnecting = true
        val delay = backoff.duration()
        logger.fine("will wait ${delay}ms before reconnect attempt")
        val timer = Timer("reconnect", true)
        timer.schedule(delay) {
            timer.cancel()
            emit("reconnect_attempt", backoff.attempts)
        }
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(SocketManager::class.java.name)
    }
}
