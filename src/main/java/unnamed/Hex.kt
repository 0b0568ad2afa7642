package unnamed

/** Hex digits and the shared buffer that a 32-byte digest is written into as 64 hex characters. */
object Hex {
    @JvmField
    val DIGITS: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val CHARS: CharArray = CharArray(64)
}
