package unnamed

import java.security.GeneralSecurityException

/** A ChaCha20-Poly1305 key: its parameters, 32 secret bytes, id and the output prefix these give. */
class ChaCha20KeyProto private constructor(
    val parameters: ChaCha20AeadParameters,
    val keyBytes: SecretKeyBytes,
    val outputPrefix: ByteData,
    override val idRequirement: Int?
) : CryptoKey() {

    companion object {
        /**
         * The key must be 32 bytes. A variant with a prefix needs an id, and NO_PREFIX must have
         * none.
         */
        @JvmStatic
        fun create(variant: KeyVariant, keyBytes: ByteArray, idRequirement: Int?): ChaCha20KeyProto {
            if (keyBytes.size != 32) {
                throw GeneralSecurityException(
                    "ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.size)
            }
            if (variant != KeyVariant.NO_PREFIX && idRequirement == null) {
                throw GeneralSecurityException("For given Variant $variant the value of idRequirement must be non-null")
            }
            if (variant == KeyVariant.NO_PREFIX && idRequirement != null) {
                throw GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null")
            }
            val prefix = when (variant) {
                KeyVariant.NO_PREFIX -> KeyFormatFactory.EMPTY_PREFIX
                KeyVariant.CRUNCHY -> KeyFormatFactory.legacyPrefix(idRequirement)
                KeyVariant.TINK -> KeyFormatFactory.tinkPrefix(idRequirement)
            }
            return ChaCha20KeyProto(ChaCha20AeadParameters(variant), SecretKeyBytes(keyBytes), prefix, idRequirement)
        }
    }
}
