package unnamed

/** Makes a new instance on each call. */
interface InstanceSupplier {
    fun create(): Any
}
