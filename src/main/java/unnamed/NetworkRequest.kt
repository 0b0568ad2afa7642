package unnamed

/**
 * A request waiting for the network, keyed for the cache by its url. Requests queue in the order
 * they were made (sequence), and keep the markers added on their way for debugging.
 */
open class NetworkRequest(@JvmField val url: String) : Comparable<NetworkRequest> {
    @JvmField
    val sequence: Long = nextSequence.getAndIncrement()

    @JvmField
    val markers: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Hears when the network answer for this request has come, or none usable did. */
    @JvmField
    var completeListener: RequestCompleteListener? = null

    open fun getCacheKey(): String = url

    fun addMarker(tag: String) {
        markers.add(tag)
    }

    fun setNetworkRequestCompleteListener(listener: RequestCompleteListener?) {
        completeListener = listener
    }

    /** Hands the parsed answer to whoever made the request; the base request drops it. */
    open fun deliverResponse(result: Any?) {}

    override fun compareTo(other: NetworkRequest): Int = sequence.compareTo(other.sequence)

    companion object {
        private val nextSequence = java.util.concurrent.atomic.AtomicLong()
    }
}
