package unnamed

/** Receives the window layout of an activity. */
fun interface LayoutInfoCallback {
    fun accept(info: WindowLayoutFeatures?)
}

/** Another name the code gives LayoutInfoCallback. */
typealias LayoutInfoConsumer = LayoutInfoCallback
