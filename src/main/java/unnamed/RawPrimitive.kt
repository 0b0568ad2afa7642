package unnamed

/** Authenticated encryption with associated data. */
interface RawPrimitive {
    fun encrypt(plaintext: ByteArray, associatedData: ByteArray?): ByteArray

    /** Throws GeneralSecurityException when the ciphertext or associated data was changed. */
    fun decrypt(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray
}
