package unnamed

/** Where events go: listener dispatches them. */
class EventTarget(@JvmField val listener: Listener) {
    interface Listener {
        fun dispatch(events: List<Any?>)
    }
}
