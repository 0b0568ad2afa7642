package unnamed

import java.security.GeneralSecurityException

/** Makes the raw primitive (no output prefix) for a key's data. ChaCha20-Poly1305 keys are the one key type it knows. */
object CaptureSupport {

    private const val CHACHA20_POLY1305_KEY = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"

    /** Throws GeneralSecurityException for another key type, a bad key, or a primitive class the key does not give. */
    @JvmStatic
    fun createPrimitive(keyData: KeyDataProto, primitiveClass: Class<*>): Any {
        if (keyData.typeUrl() != CHACHA20_POLY1305_KEY) {
            throw GeneralSecurityException("No key manager found for key type " + keyData.typeUrl())
        }
        val key = try {
            ChaCha20Poly1305KeyProto.parseFrom(keyData.value(), ProtoRegistry.instance())
        } catch (e: ProtoParseException) {
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed", e)
        }
        if (key.version() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
        }
        val keyBytes = key.keyValue().toByteArray()
        if (keyBytes.size != 32) {
            throw GeneralSecurityException("ChaCha20Poly1305 keys are 32 bytes, not " + keyBytes.size)
        }
        val primitive: RawPrimitive = if (AeadPrimitive.cipherHolder.get() != null) {
            AeadPrimitive(keyBytes, ByteArray(0))
        } else {
            LegacyAeadPrimitive(keyBytes, 1, ByteArray(0))
        }
        if (!primitiveClass.isInstance(primitive)) {
            throw GeneralSecurityException("Primitive type " + primitiveClass.name + " not supported by key type " + keyData.typeUrl())
        }
        return primitive
    }
}
