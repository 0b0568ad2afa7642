package unnamed

/** Matches the one character c. */
class CharIsMatcher(@JvmField val c: Char) {
    fun matches(ch: Char): Boolean = ch == c
}
