/*
 * Holds a validated AES-SIV key size and variant, built only through builder(). setKeySizeBytes
 * rejects a bad size at once, build fails until a size has been set, and the variant defaults to
 * NO_PREFIX.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/** The parameters of an AES-SIV key: its size (two AES keys, so 32, 48 or 64 bytes) and its variant. */
class AesSivParams private constructor(val keySizeBytes: Int, val variant: KeyVariant) : KeyParameters {

    class Builder internal constructor() {
        private var keySizeBytes: Int? = null

        var variant: KeyVariant = KeyVariant.NO_PREFIX

        fun setKeySizeBytes(keySizeBytes: Int): Builder {
            // A size such as 16 throws here, so a Builder never holds an invalid size.
            if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
                throw InvalidAlgorithmParameterException(
                    "Invalid key size $keySizeBytes; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported")
            }
            this.keySizeBytes = keySizeBytes
            return this
        }

        fun build(): AesSivParams {
            // Null means setKeySizeBytes was never called.
            val size = keySizeBytes ?: throw GeneralSecurityException("Key size is not set")
            return AesSivParams(size, variant)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
