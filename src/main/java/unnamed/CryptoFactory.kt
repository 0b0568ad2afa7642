/*
 * Creates JCA engine instances. Each method takes the algorithm, type or transformation name that
 * the matching getInstance call takes, and getSecureRandom takes none.
 */
package unnamed

import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory

/** Makes the JCA engines by algorithm name. */
interface CryptoFactory {
    fun getMessageDigest(algorithm: String): MessageDigest
    fun getMac(algorithm: String): Mac
    fun getKeyFactory(algorithm: String): KeyFactory
    fun getCertificateFactory(type: String): CertificateFactory
    fun getSecureRandom(): SecureRandom
    /**
     * The transformation may be a full algorithm/mode/padding string, not only an algorithm name.
     */
    fun getCipher(transformation: String): Cipher
    fun getAlgorithmParameters(algorithm: String): AlgorithmParameters
    fun createSignature(algorithm: String): Signature
    fun getSecretKeyFactory(algorithm: String): SecretKeyFactory
}
