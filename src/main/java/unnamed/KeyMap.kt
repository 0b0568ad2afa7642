package unnamed

/** Values by key that can be copied as they stand. */
interface KeyMap {
    fun snapshot(): Any?
}
