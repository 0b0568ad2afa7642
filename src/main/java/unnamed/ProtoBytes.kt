package unnamed

/** An unchangeable run of bytes, as a message's bytes field holds it. */
class ProtoBytes private constructor(private val bytes: ByteArray) {

    val size: Int get() = bytes.size

    fun size(): Int = bytes.size

    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        /** A copy of [size] bytes of [bytes] from [offset]. */
        @JvmStatic
        fun copyOf(offset: Int, size: Int, bytes: ByteArray): ProtoBytes =
            ProtoBytes(bytes.copyOfRange(offset, offset + size))
    }
}
