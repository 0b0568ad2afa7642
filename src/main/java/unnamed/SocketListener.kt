package unnamed

import io.socket.engineio.client.Transport
import io.socket.thread.EventThread
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Hands the events of [transport]'s okhttp web socket to the transport on the engine.io event
 * thread: the response headers and the open, each text or binary message, the close, and a
 * failure (only failures that are Exceptions are reported).
 */
class SocketListener(private val transport: WebSocketTransport) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val headers = response.headers.toMultimap()
        EventThread.exec {
            transport.emit(Transport.EVENT_RESPONSE_HEADERS, headers)
            transport.onOpen()
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        EventThread.exec { transport.onData(text) }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        EventThread.exec { transport.onData(bytes.toByteArray()) }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        EventThread.exec { transport.onClose() }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (t !is Exception) return
        EventThread.exec { transport.onError("websocket error", t) }
    }
}
