package unnamed

import java.security.SecureRandom

/** Pads the last block of a block cipher's input and finds the padding again. */
interface BlockPadding {
    /** Gives the random source, for paddings that use one. */
    fun seed(secureRandom: SecureRandom)

    /** Pads [block] from position [i] to its end and returns how many bytes were added. */
    fun pad(i: Int, block: ByteArray?): Int

    /** The number of padding bytes at the end of [block]; bad padding throws. */
    fun unpad(block: ByteArray?): Int
}
