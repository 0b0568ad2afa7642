/*
 * Copies bytes from a segmented Buffer2 into an OutputStream. write drains exactly byteCount
 * bytes, taking them segment by segment from the head and checking the timeout before each chunk.
 * flush and close go straight to the stream.
 */
package unnamed

import java.io.OutputStream

class OutputStreamSink internal constructor(
    private val out: OutputStream, override val timeout: Timeout
) : Sink {

    override fun write(source: Buffer2, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            if (head.pos == head.limit) {
                // The head is advanced before the segment is recycled, so the buffer never points
                // at a pooled segment.
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = out.flush()
    override fun close() = out.close()

    override fun toString() = "sink($out)"
}
