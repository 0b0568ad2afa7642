package unnamed

/** Helper class whose simple name CoroutineTraceHelper puts in its artificial frame. */
abstract class ByteUtils {
    companion object {
        /** Writes value into bytes[offset until offset + 8], least significant byte first. */
        @JvmStatic
        fun putLong(bytes: ByteArray, value: Long, offset: Int) {
            for (i in 0 until 8) {
                bytes[offset + i] = (value ushr (8 * i)).toByte()
            }
        }
    }
}
