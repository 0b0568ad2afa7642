package unnamed

/** A texture view's surface callback; impl holds the pending surface future. */
class TextureCallback(@JvmField val impl: Impl) {
    class Impl {
        @JvmField
        var pendingFuture: Any? = null
    }
}
