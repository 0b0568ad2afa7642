package unnamed

/** Receives a Value once it is provided. */
interface ProviderHandler {
    fun deliver(value: Value)
}
