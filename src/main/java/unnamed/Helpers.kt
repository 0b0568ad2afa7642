package unnamed

/** Helpers for status values kept as numbers from 1 up, and for string building. */
object Helpers {
    /** The statuses 1..count, indexed by their stored code. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The stored code of status: its index in values. */
    @JvmStatic
    fun statusCode(status: Int): Int = status - 1

    @JvmStatic
    fun builder(s: String?): StringBuilder = StringBuilder().append(s)
}
