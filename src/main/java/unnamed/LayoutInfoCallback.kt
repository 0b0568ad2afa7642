package unnamed

/** Receives the window layout of an activity. */
fun interface LayoutInfoCallback {
    fun accept(info: WindowLayoutInfo2?)
}

/** Another name the code gives LayoutInfoCallback. */
typealias LayoutInfoConsumer = LayoutInfoCallback
