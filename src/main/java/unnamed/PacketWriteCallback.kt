package unnamed

import io.socket.engineio.parser.Parser
import io.socket.thread.EventThread
import okio.ByteString.Companion.toByteString
import java.util.logging.Level

/**
 * Sends one encoded engine.io packet over [transport]'s web socket: text as a text frame, bytes as
 * a binary frame. [remaining] holds how many packets of the batch are still unsent; after the last
 * one, [drain] runs on the next event-thread tick.
 */
class PacketWriteCallback(
    private val transport: WebSocketTransport,
    private val remaining: IntArray,
    private val drain: Runnable
) : Parser.EncodeCallback<Any?> {

    override fun call(data: Any?) {
        try {
            val socket = transport.webSocket
            if (data is String) {
                socket?.send(data)
            } else if (data is ByteArray) {
                socket?.send(data.toByteString())
            }
        } catch (e: IllegalStateException) {
            WebSocketTransport.LOGGER.log(Level.FINE, "websocket closed before we could write")
        }
        remaining[0]--
        if (remaining[0] == 0) {
            EventThread.nextTick(drain)
        }
    }
}
