package unnamed

/** Gives a value when asked. */
interface Value {
    fun get(): Any?
}
