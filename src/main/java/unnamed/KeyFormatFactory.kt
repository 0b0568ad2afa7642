package unnamed

import java.nio.ByteBuffer

/** The prefixes put before a key's output: 0x01 and the key id (TINK), 0x00 and the id (LEGACY, CRUNCHY), or none (RAW). */
object KeyFormatFactory {

    @JvmField
    val EMPTY_PREFIX: ByteData = ByteData.of(ByteArray(0))

    /** The id is written big-endian; a null id throws. */
    @JvmStatic
    fun tinkPrefix(idRequirement: Int?): ByteData =
        ByteData.of(ByteBuffer.allocate(5).put(1.toByte()).putInt(idRequirement!!).array())

    @JvmStatic
    fun legacyPrefix(idRequirement: Int?): ByteData =
        ByteData.of(ByteBuffer.allocate(5).put(0.toByte()).putInt(idRequirement!!).array())
}
