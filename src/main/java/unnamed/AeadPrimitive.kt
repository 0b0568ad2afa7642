/*
 * Encrypts and decrypts with ChaCha20-Poly1305, framing each ciphertext with a fixed output prefix
 * and a fresh nonce. encrypt draws the nonce from a shared SecureRandom and appends the cipher's
 * output, which already ends in the tag. decrypt checks the length and the prefix, reads the nonce
 * back, and lets the cipher verify the tag. Each thread reuses its own Cipher from cipherHolder,
 * re-initialised on every call.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * ChaCha20-Poly1305 through the platform's cipher. A ciphertext is the output prefix, a random
 * 12-byte nonce, the encrypted bytes and the 16-byte tag.
 */
class AeadPrimitive(key: ByteArray, outputPrefix: ByteArray) : RawPrimitive {

    private val keySpec = SecretKeySpec(key, "ChaCha20")
    /**
     * Copied, so later changes to the caller's array cannot alter the prefix.
     */
    private val outputPrefix = outputPrefix.copyOf()

    override fun encrypt(plaintext: ByteArray, associatedData: ByteArray?): ByteArray {
        val nonce = ByteArray(NONCE_SIZE)
        random.nextBytes(nonce)
        val cipher = cipher()
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(nonce))
        // Empty associated data is skipped, so null and empty produce the same result.
        if (associatedData != null && associatedData.isNotEmpty()) {
            cipher.updateAAD(associatedData)
        }
        return outputPrefix + nonce + cipher.doFinal(plaintext)
    }

    override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        val start = outputPrefix.size
        // With a 5-byte prefix, anything under 33 bytes (5 + 12 + 16) is rejected before the
        // cipher runs.
        if (ciphertext.size < start + NONCE_SIZE + TAG_SIZE) {
            throw GeneralSecurityException("ciphertext too short")
        }
        if (!ciphertext.copyOfRange(0, start).contentEquals(outputPrefix)) {
            throw GeneralSecurityException("Decryption failed (OutputPrefix mismatch).")
        }
        val cipher = cipher()
        // The nonce is read from the 12 bytes right after the prefix.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ciphertext, start, NONCE_SIZE))
        if (associatedData != null && associatedData.isNotEmpty()) {
            cipher.updateAAD(associatedData)
        }
        val offset = start + NONCE_SIZE
        // The cipher gets the encrypted bytes and the tag that follow the nonce, and throws if the
        // tag does not match.
        return cipher.doFinal(ciphertext, offset, ciphertext.size - offset)
    }

    private fun cipher(): Cipher =
        cipherHolder.get() ?: throw GeneralSecurityException("ChaCha20-Poly1305 is not available on this platform")

    companion object {
        private const val NONCE_SIZE = 12
        private const val TAG_SIZE = 16
        private val random = SecureRandom()

        /** One cipher per thread, or null where the platform has no ChaCha20-Poly1305. */
        @JvmField
        val cipherHolder: ThreadLocal<Cipher?> = object : ThreadLocal<Cipher?>() {
            override fun initialValue(): Cipher? = try {
                Cipher.getInstance("ChaCha20-Poly1305")
            } catch (e: GeneralSecurityException) {
                null
            }
        }
    }
}
