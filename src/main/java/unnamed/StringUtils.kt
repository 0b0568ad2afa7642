package unnamed

/** Base of the string helpers (StringPrefixes). */
abstract class StringUtils {
    companion object {
        /** value with exactly decimalDigits digits after the point: formatDecimal(2, 3.1) gives "3.10". */
        @JvmStatic
        fun formatDecimal(decimalDigits: Int, value: Double): String =
            String.format(java.util.Locale.ENGLISH, "%.${decimalDigits}f", value)
    }
}
