package unnamed

/** Finds the instance of a component by its type and qualifier. */
interface ComponentLookup {
    fun get(type: QualifiedType): Any?
}
