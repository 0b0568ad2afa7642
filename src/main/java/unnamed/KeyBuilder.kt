package unnamed

import java.security.GeneralSecurityException

/**
 * Builds an AES-SIV key from its parameters, secret bytes and id. [kind] and [flag] are the
 * selectors of the shared builder the callers name; they are kept as given.
 */
class KeyBuilder(@JvmField val kind: Int, @JvmField val flag: Boolean) {

    var parameters: AesSivParams? = null

    var keyBytes: ByteArray? = null

    var idRequirement: Int? = null

    /**
     * The key bytes must be as long as the parameters say. A key with a prefix needs an id, and a
     * key without one must have none.
     */
    fun build(): AesSivSecretKey {
        val parameters = parameters ?: throw GeneralSecurityException("Cannot build without parameters")
        val keyBytes = keyBytes ?: throw GeneralSecurityException("Cannot build without key bytes")
        if (keyBytes.size != parameters.keySizeBytes) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (parameters.variant == KeyVariant.NO_PREFIX) {
            if (idRequirement != null) {
                throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
            }
        } else if (idRequirement == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        return AesSivSecretKey(parameters, SecretKeyBytes(keyBytes), idRequirement)
    }
}
