/*
 * Puts an okio Buffer in front of a Sink: each write appends to buffer, then emitCompleteSegments
 * passes only full segments on and keeps a partial tail. flush sends everything and flushes the
 * sink. close writes what remains, tries to close the sink, marks closed and rethrows the first
 * error. Most calls made after close fail with "closed".
 */
package unnamed

import java.nio.ByteBuffer
import okio.Buffer as Buffer2
import okio.ByteString
import okio.Sink
import okio.Source
import okio.Timeout

class RealBufferedSink(val sink: Sink) : BufferedSink {
    override val buffer: Buffer2 = Buffer2()
    var closed: Boolean = false

    override fun isOpen(): Boolean = !closed

    override fun timeout(): Timeout = sink.timeout()

    /**
     * A second close does nothing; the first failure wins, so a write error is not hidden by a
     * later close error, and closed is set even when something threw.
     */
    override fun close() {
        if (closed) return
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true
        if (thrown != null) throw thrown
    }

    /**
     * completeSegmentByteCount leaves out a partly filled last segment: with 8192-byte segments,
     * 10000 buffered bytes emit 8192 and keep 1808.
     */
    fun emitCompleteSegments(): BufferedSink {
        check(!closed) {
            "closed"
        }
        val emitByteCount : Long = buffer.completeSegmentByteCount()
        if (emitByteCount > 0)
            sink.write(buffer, emitByteCount)
        return this
    }

    override fun flush() {
        check(!closed) {
            "closed"
        }
        if (buffer.size > 0) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result : Int = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun toString(): String = "buffer($sink)"

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emitCompleteSegments()
    }

    override fun write(offset: Int, byteCount: Int, source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(value: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(value)
        return emitCompleteSegments()
    }

    fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    fun writeShort(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeShort(i)
        return emitCompleteSegments()
    }

    /**
     * Has no closed check of its own; it reads up to 8192 bytes per pass until the source returns
     * -1. The returned total counts bytes read, some of which may still sit in buffer.
     */
    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        while (true) {
            val readCount : Long = source.read(buffer, 8192)
            if (readCount == -1L)
                break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }
}
