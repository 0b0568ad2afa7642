package unnamed

/** A bindable flag whose current value the bindings read as `b`. */
open class M50(initial: Boolean) : BooleanLiveData(initial) {
    val b: Boolean
        get() = get()
}
