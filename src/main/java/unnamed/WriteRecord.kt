package unnamed

/** A write waiting for the server: its id and the path it writes. */
class WriteRecord(@JvmField val writeId: Long, @JvmField val path: Any?)
