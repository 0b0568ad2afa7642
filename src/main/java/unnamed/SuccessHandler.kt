package unnamed

import io.socket.emitter.Emitter

/**
 * Listens on an HTTP request of a polling transport. Kind 1 (success) runs target, a Runnable; kind
 * 2 (error) reports the error to target, an HttpBridge.
 */
class SuccessHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if (kind == 1) {
            (target as Runnable).run()
        } else {
            val cause = if (args.isNotEmpty()) args[0] as? Exception else null
            (target as HttpBridge).onError("xhr post error", cause)
        }
    }
}
