/*
 * Both directions share one path. A fresh engine is built per nonce, polyKey takes the MAC key
 * from its first block and moves it on, and tag authenticates the ciphertext. Encrypt runs the
 * cipher before tagging, while decrypt computes the tag first. The key and prefix are copied at
 * construction, so later changes to the caller's arrays do not reach this object.
 */
package unnamed

import org.bouncycastle.crypto.engines.ChaCha7539Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * ChaCha20-Poly1305 (RFC 8439) in Java, for platforms whose cipher lacks it. Block 0 of the key
 * stream gives the Poly1305 key; the payload is encrypted from block [initialCounter] on. A
 * ciphertext is the output prefix, a random 12-byte nonce, the encrypted bytes and the 16-byte tag.
 */
class LegacyAeadPrimitive(key: ByteArray, private val initialCounter: Int, outputPrefix: ByteArray) : RawPrimitive {

    private val key = key.copyOf()
    private val outputPrefix = outputPrefix.copyOf()

    override fun encrypt(plaintext: ByteArray, associatedData: ByteArray?): ByteArray {
        val nonce = ByteArray(NONCE_SIZE)
        // Every call draws a new nonce from the shared SecureRandom.
        random.nextBytes(nonce)
        val engine = engine(nonce)
        val macKey = polyKey(engine)
        val encrypted = ByteArray(plaintext.size)
        engine.processBytes(plaintext, 0, plaintext.size, encrypted, 0)
        // Null associated data counts as empty, so a tag made with null verifies against an empty
        // array and the reverse.
        val tag = tag(macKey, associatedData ?: ByteArray(0), encrypted)
        // Example: a 5-byte prefix and a 10-byte plaintext give 5 + 12 + 10 + 16 = 43 bytes.
        return outputPrefix + nonce + encrypted + tag
    }

    override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        val start = outputPrefix.size
        // The shortest accepted input is the prefix plus 28 bytes; with no prefix, 28 bytes
        // decrypt to an empty plaintext.
        if (ciphertext.size < start + NONCE_SIZE + TAG_SIZE) {
            throw GeneralSecurityException("ciphertext too short")
        }
        if (!ciphertext.copyOfRange(0, start).contentEquals(outputPrefix)) {
            throw GeneralSecurityException("Decryption failed (OutputPrefix mismatch).")
        }
        val nonce = ciphertext.copyOfRange(start, start + NONCE_SIZE)
        // The encrypted part is everything between the nonce and the last 16 bytes.
        val encrypted = ciphertext.copyOfRange(start + NONCE_SIZE, ciphertext.size - TAG_SIZE)
        val tag = ciphertext.copyOfRange(ciphertext.size - TAG_SIZE, ciphertext.size)
        val engine = engine(nonce)
        val macKey = polyKey(engine)
        // The tag is checked before anything is decrypted.
        if (!MessageDigest.isEqual(tag, tag(macKey, associatedData ?: ByteArray(0), encrypted))) {
            throw GeneralSecurityException("invalid MAC")
        }
        val plaintext = ByteArray(encrypted.size)
        // After polyKey the engine sits at block initialCounter, the same place encrypt used, so
        // the same keystream undoes the encryption.
        engine.processBytes(encrypted, 0, encrypted.size, plaintext, 0)
        return plaintext
    }

    private fun engine(nonce: ByteArray): ChaCha7539Engine {
        val engine = ChaCha7539Engine()
        // Inited for encryption in both directions; for a stream cipher, XOR with the same
        // keystream also decrypts.
        engine.init(true, ParametersWithIV(KeyParameter(key), nonce))
        return engine
    }

    /** The first 32 bytes of block 0; leaves the engine at block [initialCounter]. */
    private fun polyKey(engine: ChaCha7539Engine): ByteArray {
        val block = ByteArray(BLOCK_SIZE)
        // Encrypting 64 zero bytes returns block 0 of the keystream unchanged.
        engine.processBytes(ByteArray(BLOCK_SIZE), 0, BLOCK_SIZE, block, 0)
        // seekTo takes a byte position, so block n starts at 64 * n; with initialCounter 1 the
        // payload begins at byte 64.
        engine.seekTo(BLOCK_SIZE.toLong() * initialCounter)
        return block.copyOf(32)
    }

    /** Poly1305 over the associated data and ciphertext, each padded to 16 bytes, then both lengths. */
    private fun tag(macKey: ByteArray, associatedData: ByteArray, encrypted: ByteArray): ByteArray {
        val mac = Poly1305()
        mac.init(KeyParameter(macKey))
        mac.update(associatedData, 0, associatedData.size)
        mac.update(ByteArray(pad(associatedData.size)), 0, pad(associatedData.size))
        mac.update(encrypted, 0, encrypted.size)
        mac.update(ByteArray(pad(encrypted.size)), 0, pad(encrypted.size))
        val lengths = ByteArray(16)
        littleEndian(associatedData.size.toLong(), lengths, 0)
        littleEndian(encrypted.size.toLong(), lengths, 8)
        mac.update(lengths, 0, lengths.size)
        val tag = ByteArray(TAG_SIZE)
        mac.doFinal(tag, 0)
        return tag
    }

    /**
     * Example: size 20 gives (16 - 4) % 16 = 12 padding bytes, and size 32 gives 16 % 16 = 0, so
     * aligned input gets none.
     */
    private fun pad(size: Int): Int = (16 - size % 16) % 16

    private fun littleEndian(value: Long, out: ByteArray, offset: Int) {
        for (i in 0 until 8) {
            // Byte i takes bits 8i to 8i + 7, least significant first; 300 becomes 2C 01 followed
            // by six zero bytes.
            out[offset + i] = (value ushr (8 * i)).toByte()
        }
    }

    companion object {
        private const val NONCE_SIZE = 12
        private const val TAG_SIZE = 16
        private const val BLOCK_SIZE = 64
        private val random = SecureRandom()
    }
}
