package unnamed

import java.security.SecureRandom

/** Pads the last block of a block cipher's input, and reads the padding back. */
interface PaddingScheme {
    /** The source of random pad bytes; null where the scheme needs none. */
    fun initRandom(random: SecureRandom?)

    /** Pads [block] from [offset] to its end; returns the number of bytes added. */
    fun addPadding(offset: Int, block: ByteArray): Int

    /** The number of pad bytes at the end of [block]. */
    fun padCount(block: ByteArray): Int
}
