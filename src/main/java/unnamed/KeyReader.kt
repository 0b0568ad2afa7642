package unnamed

/** Reads a key back from a serialized key record. */
interface KeyReader {
    fun parseKey(serialization: SerializedKey): CryptoKey?
}
