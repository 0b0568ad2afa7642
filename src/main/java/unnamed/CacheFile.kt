package unnamed

/** The file that settings are cached in. */
class CacheFile(@JvmField val file: Any?)
