package unnamed

/**
 * The parsed answer to a NetworkRequest, with the cache entry it came from or was stored as
 * (null when it is not cached).
 */
class RequestResult(@JvmField val result: Any?, @JvmField val cacheEntry: CacheEntry?) {
    /** A cached answer; it may serve requests until ttl (milliseconds since the epoch). */
    class CacheEntry(@JvmField val data: ByteArray, @JvmField val ttl: Long)
}
