package unnamed

import org.bouncycastle.crypto.Digest

/**
 * The parameters of a Winternitz one-time signature: the digest, its size n in bytes, the
 * Winternitz parameter w, and len, the number of hash chains (len1 message chains of log2(w) bits
 * each and len2 checksum chains).
 */
class WotsParams(@JvmField val digest: Digest, @JvmField val winternitz: Int) {
    @JvmField
    val digestSize: Int = digest.digestSize

    @JvmField
    val len: Int

    init {
        if (winternitz < 2 || Integer.bitCount(winternitz) != 1) {
            throw IllegalArgumentException("winternitz parameter must be a power of 2")
        }
        val logW = Integer.numberOfTrailingZeros(winternitz)
        val len1 = (8 * digestSize + logW - 1) / logW
        var checksumBits = 0
        var maxChecksum = len1 * (winternitz - 1)
        while (maxChecksum > 0) {
            checksumBits++
            maxChecksum = maxChecksum shr 1
        }
        val len2 = (checksumBits + logW - 1) / logW
        len = len1 + len2
    }
}
