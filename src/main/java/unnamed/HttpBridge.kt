package unnamed

import io.socket.engineio.client.transports.PollingXHR
import okhttp3.Call

/** Sends HTTP requests for a polling transport through callFactory, and keeps the last error. */
class HttpBridge(@JvmField val callFactory: Call.Factory?) {
    @JvmField
    var error: Exception? = null

    /** A request for config, not yet sent: its owner listens on it and then calls create(). */
    fun request(config: PollingXHR.Request.Options): PollingXHR.Request {
        if (config.callFactory == null) config.callFactory = callFactory
        return PollingXHR.Request(config)
    }

    /** Records why a request failed. */
    fun onError(message: String, cause: Exception?) {
        error = Exception(message, cause)
    }
}
