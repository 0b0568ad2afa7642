/*
 * An Engine.IO transport that runs over an OkHttp WebSocket. `doOpen` lets listeners fill in
 * request headers through the "requestHeaders" event, builds a ws or wss URL from host, port, path
 * and query, and connects with a SocketListener. That listener passes the socket's events back
 * through the widened `onOpen`, `onData`, `onClose` and `onError`. `write` encodes each packet
 * through the parser with one shared counter, and `doClose` closes with code 1000 and drops the
 * socket reference.
 */
package unnamed

import io.socket.engineio.client.Transport as BaseTransport
import io.socket.engineio.client.Transport.Options as TransportConfig
import io.socket.engineio.client.transports.WebSocket as SocketState
import io.socket.engineio.parser.Packet as PacketEvent
import io.socket.engineio.parser.Parser as PacketSender
import io.socket.parseqs.ParseQS
import io.socket.thread.EventThread
import io.socket.yeast.Yeast
import java.util.TreeMap
import java.util.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketTransport(options: TransportConfig?) : BaseTransport(options) {

    /**
     * 1000 is the WebSocket normal-closure code; clearing the field afterwards makes a second
     * close a no-op.
     */
    override fun doClose() {
        webSocket?.close(1000, "")
        webSocket = null
    }

    var webSocket: WebSocket? = null

    override fun doOpen() {
        // Case-insensitive ordering merges header names that differ only in case into one entry.
        val requestHeaders =  TreeMap<String, List<String>>(
            String.CASE_INSENSITIVE_ORDER)
        emit("requestHeaders", requestHeaders)
        // A configured webSocketFactory is reused; otherwise each open creates a new default
        // OkHttpClient.
        val client = webSocketFactory ?: OkHttpClient()
        val builder =  Request.Builder()
        // Holds the query parameters; when the transport has its own query map, the timestamp is
        // written into that same map.
        val headers = this.query ?: HashMap()
        // build the uri
        val scheme = if (secure) "wss" else "ws"
        var port = ""
        // Example: wss on 443 or ws on 80 gives no port part, wss on 8443 gives ":8443", and a
        // port of 0 or less is left out.
        if (this.port > 0 && ((scheme == "wss" && this.port != 443) ||
                    (scheme == "ws" && this.port != 80))) {
            port = ":" + this.port
        }
        if (timestampRequests) {
            // Yeast supplies a fresh value on each open, so repeated connection URLs differ.
            headers[timestampParam] = Yeast.yeast()
        }
        var query = ParseQS.encode(headers)
        // An empty query adds no "?".
        if (query.isNotEmpty()) {
            query = "?$query"
        }
        val isIPv6 = hostname.contains(":")


        val url = (scheme + "://" + (if (isIPv6) "[" + hostname + "]" else hostname)
                + port + path + query);
        builder.url(url)

        // append headers
        for ((name, header) in requestHeaders)  {
            // Each value of a header is added separately, so a multi-valued header becomes
            // repeated header lines.
            for (header1 in header) {
                builder.addHeader(name, header1)
            }
        }
        webSocket = client.newWebSocket(builder.build(), SocketListener(this))
    }

    override fun write(ps: Array<PacketEvent<*>>) {
        // writable is cleared before sending, and done starts at the packet count. The loop stops
        // once the state is neither OPENING nor OPEN, leaving the remaining packets unsent.
        writable = false
        val self = this
        val fm =    SearchRunnable(this,11)
        var total = ps.size
        // A one-element array, so every PacketWriteCallback shares and changes the same count.
        val done = intArrayOf(total)
        for (packet in ps) {
            if (self.readyState != BaseTransport.ReadyState.OPENING && self.readyState != BaseTransport.ReadyState.OPEN) {
                break
            }
            PacketSender.encodePacket(packet, PacketWriteCallback(this, done, fm))
        }
    }

    // Widened from protected so that SocketListener can hand the socket's events to this transport.
    public override fun onOpen() = super.onOpen()

    public override fun onData(data: String?) = super.onData(data)

    public override fun onData(data: ByteArray?) = super.onData(data)

    public override fun onClose() = super.onClose()

    public override fun onError(msg: String?, desc: Exception?): BaseTransport = super.onError(msg, desc)

    companion object {
        // The logger is named after the library's WebSocket transport class.
        val LOGGER: Logger = Logger.getLogger(SocketState::class.java.name)
    }
}
