package unnamed

/**
 * A table of line numbers: the first [entries].size values of [lines] are in use and sorted
 * ascending.
 */
class LineTable(@JvmField val lines: IntArray, @JvmField val entries: List<Any?>)
