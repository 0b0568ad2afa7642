package unnamed

/** Writes a key as a serialized key record. */
interface KeyWriter {
    fun createKeyTemplate(key: CryptoKey): SerializedKey
}
