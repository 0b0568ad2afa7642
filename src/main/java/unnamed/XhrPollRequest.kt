package unnamed

import io.socket.emitter.Emitter
import okhttp3.Response

/**
 * One HTTP poll of a socket connection. Its answer is told as events: "responseHeaders", then
 * "data" and "success", or "error" (see [CallbackAdapter.onResponse]).
 */
class XhrPollRequest : Emitter() {
    lateinit var response: Response
}
