package unnamed

/** The backing array of a buffer, with where its bytes start ([offset]) and end ([limit]). */
class ArrayView(@JvmField val data: Any?, @JvmField val offset: Int, @JvmField val limit: Int)
