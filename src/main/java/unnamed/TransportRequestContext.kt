package unnamed

/** Names the backend that events go to, with the priority they are sent at. */
data class TransportRequestContext(
    val backendName: String,
    val extras: ByteArray?,
    val priority: TransportPriority,
) {
    /** The same backend and extras at [priority]. */
    fun withPriority(priority: TransportPriority): TransportRequestContext = copy(priority = priority)
}
