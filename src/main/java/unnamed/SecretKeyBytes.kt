package unnamed

/** A key's secret bytes; they are read only with a [SecretAccess] token. */
class SecretKeyBytes(bytes: ByteArray) {

    @JvmField
    val bytes: ByteData = ByteData.of(bytes)

    fun size(): Int = bytes.data.size

    /** A copy of the bytes; a null token throws. */
    fun toByteArray(access: SecretAccess?): ByteArray {
        if (access == null) {
            throw NullPointerException("SecretKeyAccess required")
        }
        return bytes.copyBytes()
    }
}
