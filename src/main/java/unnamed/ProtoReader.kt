/*
 * Decodes the protocol buffer wire format from a stream. readTag gives each field's tag, and the
 * caller then reads the value with the matching read method or passes the tag to skipField. A read
 * that runs out of input throws ProtoParseException, except readTag at a field boundary, which
 * returns 0 to end the message.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.InputStream

/** Reads protocol buffer fields from [input]: the reading side of [CodedOutput]. */
class ProtoReader(private val input: InputStream) {

    constructor(bytes: ByteArray) : this(ByteArrayInputStream(bytes))

    private fun readByte(): Int {
        val b = input.read()
        if (b < 0) throw ProtoParseException("While parsing a protocol message, the input ended unexpectedly.")
        return b
    }

    /** The next field's tag, or 0 at the end of the input. */
    fun readTag(): Int {
        // Running out of input here, before any tag byte, is the normal end of a message.
        val first = input.read()
        if (first < 0) return 0
        val tag = readVarint(first).toInt()
        if (tag ushr 3 == 0) throw ProtoParseException("Protocol message contained an invalid tag (zero).")
        return tag
    }

    fun readVarint(): Long = readVarint(readByte())

    /**
     * Takes seven bits per byte, lowest group first, while the high bit is set, so bytes 0x96 0x01
     * give 0x16 or (1 shl 7) = 150. More than ten bytes throws.
     */
    private fun readVarint(first: Int): Long {
        var result = (first and 0x7F).toLong()
        var b = first
        var shift = 7
        while (b and 0x80 != 0) {
            if (shift >= 64) throw ProtoParseException("CodedInputStream encountered a malformed varint.")
            b = readByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            shift += 7
        }
        return result
    }

    fun readFixed32(): Int {
        var result = 0
        // Reads little-endian, so bytes 01 00 00 00 give 1.
        for (i in 0 until 4) result = result or (readByte() shl (8 * i))
        return result
    }

    fun readFixed64(): Long {
        var result = 0L
        for (i in 0 until 8) result = result or (readByte().toLong() shl (8 * i))
        return result
    }

    fun readBytes(): ByteArray {
        val length = readVarint().toInt()
        if (length < 0) throw ProtoParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
        val bytes = ByteArray(length)
        var read = 0
        // A stream read may return fewer bytes than asked for, so this loops until length bytes
        // have arrived.
        while (read < length) {
            val n = input.read(bytes, read, length - read)
            if (n < 0) throw ProtoParseException("While parsing a protocol message, the input ended unexpectedly.")
            read += n
        }
        return bytes
    }

    fun readString(): String = String(readBytes(), Charsets.UTF_8)

    /** Skips the value of a field with [tag]. */
    fun skipField(tag: Int) {
        // The low three bits are the wire type, and any type other than 0, 1, 2 or 5 throws.
        when (tag and 7) {
            0 -> readVarint()
            1 -> readFixed64()
            2 -> readBytes()
            5 -> readFixed32()
            else -> throw ProtoParseException("Protocol message tag had invalid wire type.")
        }
    }
}
