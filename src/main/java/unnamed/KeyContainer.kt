package unnamed

/** Something that holds values under string keys. */
interface KeyContainer {
    fun keys(): Set<String>
}
