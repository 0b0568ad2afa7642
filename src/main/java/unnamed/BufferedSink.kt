package unnamed

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Source

/** A sink that keeps a [buffer] of its own; each write returns the sink so that writes chain. */
interface BufferedSink : Sink, WritableByteChannel {
    val buffer: Buffer

    override fun write(source: ByteBuffer): Int

    fun write(source: ByteArray): BufferedSink

    /** Writes [byteCount] bytes of [source] from [offset]. */
    fun write(offset: Int, byteCount: Int, source: ByteArray): BufferedSink

    fun write(byteString: ByteString): BufferedSink

    fun writeUtf8(string: String): BufferedSink

    fun writeDecimalLong(value: Long): BufferedSink

    /** Reads [source] to its end into this sink; returns the number of bytes read. */
    fun writeAll(source: Source): Long
}
