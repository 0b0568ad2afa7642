package unnamed

import java.io.OutputStream
import java.util.logging.Logger

/**
 * Writes protocol buffer fields to [out] through a buffer of [bufferSize] bytes: a tag is the field
 * number shifted left by three with the wire type in the low bits, varints take seven bits a byte,
 * fixed values are little-endian. Bytes stay in the buffer until it fills or [flush] runs.
 */
class CodedOutput(private val out: OutputStream, bufferSize: Int) {

    private val buffer = ByteArray(maxOf(bufferSize, 10))

    /** How many bytes the buffer holds that are not yet written to the stream. */
    var position: Int = 0
        private set

    /** The writer that schemas use to write nested messages to this output. */
    @JvmField
    var writer: FieldWriter? = null

    fun flush() {
        out.write(buffer, 0, position)
        position = 0
    }

    private fun writeByte(b: Int) {
        if (position == buffer.size) flush()
        buffer[position++] = b.toByte()
    }

    fun writeTag(fieldNumber: Int, wireType: Int) {
        writeUInt32NoTag((fieldNumber shl 3) or wireType)
    }

    fun writeUInt32NoTag(value: Int) {
        writeUInt64NoTag(value.toLong() and 0xFFFFFFFFL)
    }

    private fun writeUInt64NoTag(value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            writeByte(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        writeByte(v.toInt())
    }

    /** A negative int32 is sign-extended to ten bytes, as the wire format asks. */
    fun writeInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        writeUInt64NoTag(value.toLong())
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        writeUInt32NoTag(value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        writeUInt64NoTag(value)
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        writeTag(fieldNumber, 0)
        writeByte(if (value) 1 else 0)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 5)
        for (i in 0 until 4) writeByte(value ushr (8 * i))
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 1)
        for (i in 0 until 8) writeByte((value ushr (8 * i)).toInt())
    }

    /** A null value is written as empty bytes. */
    fun writeBytes(fieldNumber: Int, value: ProtoBytes?) {
        writeTag(fieldNumber, 2)
        val bytes = value?.toByteArray() ?: ByteArray(0)
        writeUInt32NoTag(bytes.size)
        for (b in bytes) writeByte(b.toInt())
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(CodedOutput::class.java.name)
    }
}
