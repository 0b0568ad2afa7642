package unnamed

import java.security.GeneralSecurityException

/**
 * Puts a key's output prefix before what a raw primitive encrypts, and checks and takes it off
 * again before decrypting.
 */
class PrimitiveKeyWrapper(
    private val rawPrimitive: RawPrimitive,
    @JvmField val outputPrefixType: OutputPrefixType,
    outputPrefix: ByteArray
) : RawPrimitive {

    private val outputPrefix = outputPrefix.copyOf()

    override fun encrypt(plaintext: ByteArray, associatedData: ByteArray?): ByteArray =
        outputPrefix + rawPrimitive.encrypt(plaintext, associatedData)

    override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        val start = outputPrefix.size
        if (ciphertext.size < start || !ciphertext.copyOfRange(0, start).contentEquals(outputPrefix)) {
            throw GeneralSecurityException("wrong prefix")
        }
        return rawPrimitive.decrypt(ciphertext.copyOfRange(start, ciphertext.size), associatedData)
    }
}
