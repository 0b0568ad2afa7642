package unnamed

/** The information factory that needs nothing beyond the runtime; kind picks its variant. */
class DefaultInfoFactory(@JvmField val kind: Int) : InfoFactory {
    companion object {
        @JvmField
        val shared = DefaultInfoFactory(0)
    }
}
