package unnamed

import java.util.TreeMap
import java.util.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketTransport(options: TransportConfig?) : BaseTransport(options) {

    override fun closeTransport() {
        // Code 1000 is a normal closure under RFC 6455.
        webSocket?.close(1000, "")
        webSocket = null
    }

    var webSocket: WebSocket? = null

    override fun openSocket() {
        val requestHeaders =  TreeMap<String, List<String>>(
            String.CASE_INSENSITIVE_ORDER)
        emit("requestHeaders", requestHeaders)
        val client = clientFactory ?: OkHttpClient()
        val builder =  Request.Builder()
        val headers = this.headers ?: HashMap()
        // build the uri
        val scheme = if (secure) "wss" else "ws"
        var port = ""
        // The port is left out when zero or below, or when it is the scheme default (443 for wss,
        // 80 for ws). For example, ws on 8080 gives ":8080".
        if (this.port > 0 && ((scheme == "wss" && this.port != 443) ||
                    (scheme == "ws" && this.port != 80))) {
            port = ":" + this.port
        }
        if (authEnabled) {
            // The auth value goes into the headers map, which becomes the query string, not an
            // HTTP header.
            headers[authHeader] = AuthUtil.generate()
        }
        var query = CameraPreconditions.buildQuery(headers)
        if (query.isNotEmpty()) {
            query = "?$query"
        }
        // A host containing ':' is taken as IPv6 and bracketed, e.g. ::1 becomes [::1].
        val isIPv6 = host.contains(":")


        val url = (scheme + "://" + (if (isIPv6) "[" + host + "]" else host)
                + port + path + query);
        builder.url(url)

        // append headers
        for ((name, header) in requestHeaders)  {
            for (header1 in header) {
                builder.addHeader(name, header1)
            }
        }
        webSocket = client.newWebSocket(builder.build(), SocketListener(this))
    }

    override fun writePackets(ps: Array<PacketEvent>) {
        // writable is cleared before sending, and done starts at the packet count. The loop stops
        // once state leaves 1 or 2, leaving the remaining packets unsent.
        writable = false
        val self = this
        val fm =    SearchRunnable(this,11)
        var total = ps.size
        val done = intArrayOf(total)
        for (packet in ps) {
            if (!self.state.isActiveState()) {
                break
            }
            PacketSender.send(packet, ViewModelProviderFactory(this,done,fm,9))
        }
    }

    companion object {
        val LOGGER: Logger = Logger.getLogger(SocketState::class.java.name)
    }
}
