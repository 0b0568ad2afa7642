/*
 * Returns the first chars characters of str: takeFirst(2, "hello") gives "he", and takeFirst(3,
 * "ab") gives "ab". A negative count throws IllegalArgumentException.
 */
package unnamed

abstract class StringPrefixes : StringUtils() {
    companion object {

        @JvmStatic
        fun takeFirst(chars: Int, str: String): String {
            require(chars >= 0) { "Requested character count " + chars + " is less than zero." }
            val strLength = str.length
            val i = if (chars > strLength) strLength else chars
            return str.substring(0, i)
        }
    }

}
