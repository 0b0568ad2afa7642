package unnamed

/** Wraps primitives of inputClass; the registry keys wrappers by it. */
interface PrimitiveWrapper {
    fun inputClass(): Class<*>
}
