package unnamed

/** Kotlin's text functions under the name the code calls them by. */
object BaseStringUtils {
    fun indexOfText(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)

    fun trim(text: CharSequence): CharSequence = text.trim()
}
