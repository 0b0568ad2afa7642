package unnamed

import org.bouncycastle.crypto.CipherParameters

/** A raw key agreement: [initKey] takes the private key, [calculateAgreement] writes the shared value for a peer's public key. */
interface KeyAgreementEngine {
    fun initKey(parameters: CipherParameters?)

    /** The shared value's size in bytes. */
    fun getAgreementSize(): Int

    /** Writes the shared value to the start of [out]. */
    fun calculateAgreement(publicKey: CipherParameters, out: ByteArray)
}
