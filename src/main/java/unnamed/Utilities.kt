package unnamed

import org.bouncycastle.math.ec.rfc7748.X25519Field

/**
 * Arithmetic on field elements mod 2^255 - 19, each ten int limbs in BouncyCastle's X25519Field
 * layout (five limbs for each 16 bytes), under the names the X25519 ladder calls it by.
 */
object Utilities {

    /** z = x + y. */
    @JvmStatic
    fun add(x: IntArray, y: IntArray, z: IntArray) = X25519Field.add(x, y, z)

    /** zp = x + y and zm = x - y. */
    @JvmStatic
    fun addAndSubtract(x: IntArray, y: IntArray, zp: IntArray, zm: IntArray) = X25519Field.apm(x, y, zp, zm)

    /** z = x - y. */
    @JvmStatic
    fun subtract(x: IntArray, y: IntArray, z: IntArray) = X25519Field.sub(x, y, z)

    /** z = x * y. */
    @JvmStatic
    fun multiply(x: IntArray, y: IntArray, z: IntArray) = X25519Field.mul(x, y, z)

    /** z = x * x. */
    @JvmStatic
    fun square(x: IntArray, z: IntArray) = X25519Field.sqr(x, z)

    /** z = x * 121666, the curve's (A + 2) / 4 for A = 486662. */
    @JvmStatic
    fun multiplyByA24(x: IntArray, z: IntArray) = X25519Field.mul(x, 121666, z)

    /** Swaps a and b when swap is 1 and leaves them when it is 0, in time that does not show which. */
    @JvmStatic
    fun conditionalSwap(swap: Int, a: IntArray, b: IntArray) = X25519Field.cswap(swap, a, b)

    /** z = 1 / x. */
    @JvmStatic
    fun invert(x: IntArray, z: IntArray) = X25519Field.inv(x, z)

    /** Reduces z to its one value below 2^255 - 19. */
    @JvmStatic
    fun normalize(z: IntArray) = X25519Field.normalize(z)

    /** Copies the element of x at limb xOff to z at limb zOff. */
    @JvmStatic
    fun copyElement(xOff: Int, zOff: Int, x: IntArray, z: IntArray) = X25519Field.copy(x, xOff, z, zOff)

    /** Reads the 16 little-endian bytes of bs at off into the five limbs of z at zOff: half an element. */
    @JvmStatic
    fun decodeHalf(off: Int, zOff: Int, bs: ByteArray, z: IntArray) {
        // The low half of a whole element's limbs comes from its first 16 bytes alone.
        val bytes = ByteArray(32)
        System.arraycopy(bs, off, bytes, 0, 16)
        val element = X25519Field.create()
        X25519Field.decode(bytes, 0, element)
        System.arraycopy(element, 0, z, zOff, 5)
    }

    /** Writes the five limbs of x at xOff as 16 little-endian bytes of bs at off: half an element. */
    @JvmStatic
    fun encodeHalf(xOff: Int, off: Int, bs: ByteArray, x: IntArray) {
        // The first 16 bytes of a whole element come from its low five limbs alone.
        val element = X25519Field.create()
        System.arraycopy(x, xOff, element, 0, 5)
        val bytes = ByteArray(32)
        X25519Field.encode(element, bytes, 0)
        System.arraycopy(bytes, 0, bs, off, 16)
    }
}
