package unnamed

/** Makes the primitive (an AEAD, for example) that does the work of a key. */
interface PrimitiveFactory {
    fun buildPrimitive(key: CryptoKey): Any?
}
