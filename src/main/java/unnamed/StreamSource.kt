/*
 * Adapts reads to the Source interface in two modes chosen by kind. Kind 1 reads an InputStream
 * straight into the sink buffer's tail segment. Kind 0 wraps another StreamSource so that each
 * read and close runs between calls to an AsyncTimeout's i() and j(). Only the two secondary
 * constructors set kind, so it is always 0 or 1, and timeout(), close() and toString() pick fields
 * by kind the same way read does.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

/**
 * The two slots hold different types per kind. Kind 0 keeps the AsyncTimeout in input and the
 * wrapped source in delegate. Kind 1 keeps the InputStream in input and the Timeout in delegate.
 */
class StreamSource private constructor(val kind: Int, val input: Any?, val delegate: Any?): Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return when (kind) {
            0 -> {
                val source = delegate as StreamSource
                val timeout = input as AsyncTimeout
                // The delegate read runs inside the async timeout
                timeout.i()
                // When the delegate throws an IOException and j() returns true, l(e) is thrown in
                // its place. The outer catch calls j() again for anything thrown and rethrows it.
                // After a normal read, a true j() turns the result into a thrown l(null).
                val result = try {
                    try {
                        source.read(sink, byteCount)
                    } catch (e: IOException) {
                        throw if (timeout.j()) timeout.l(e) else e
                    }
                } catch (e: Throwable) {
                    timeout.j()
                    throw e
                }
                if (timeout.j()) throw timeout.l(null)
                result
            }
            else -> {
                try {
                    (delegate as Timeout).f()
                    val tail: Segment = sink.writableSegment(1)
                    // The read fits the tail's free space, capped at byteCount. For example, a
                    // tail with limit 5000 allows 3192 bytes; a byteCount of 0 reads none.
                    val maxToCopy: Int = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt()
                    val bytesRead: Int = (input as InputStream).read(tail.data, tail.limit, maxToCopy)
                    // A result of -1 marks the end of the stream, and the tail's limit and the
                    // sink's size stay unchanged.
                    if (bytesRead == -1) {
                        // An empty tail segment goes back to the pool
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop()
                            SegmentPool.recycle(tail)
                        }
                        -1L
                    } else {
                        // The limit and the size grow by the same count so the two stay in step.
                        // For example, limit 5000 plus 3192 bytes read gives 8192.
                        tail.limit += bytesRead
                        sink.size += bytesRead.toLong()
                        bytesRead.toLong()
                    }
                } catch (e: AssertionError) {
                    // Only an AssertionError that Util2 recognises is turned into an IOException.
                    // Any other is rethrown as it is.
                    if (Util2.isAndroidGetsocknameError(e)) throw IOException(e)
                    throw e
                }
            }
        }
    }

    override fun timeout(): Timeout {
        return when (kind) {
            0 -> {
                input as AsyncTimeout
            }
            else -> {
                delegate as Timeout
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (kind) {
            0 -> {
                val source = delegate as StreamSource
                val timeout = input as AsyncTimeout
                // Kind 0 closes through the same i()/j()/l() pattern as read. Kind 1 just closes
                // the stream and never touches the Timeout.
                timeout.i()
                try {
                    try {
                        source.close()
                    } catch (e: IOException) {
                        throw if (timeout.j()) timeout.l(e) else e
                    }
                } catch (e: Throwable) {
                    timeout.j()
                    throw e
                }
                if (timeout.j()) throw timeout.l(null)
            }
            else -> {
                (input as InputStream).close()
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                "AsyncTimeout.source($delegate)"
            }
            else -> {
                "source($input)"
            }
        }
    }

    /**
     * Each constructor fixes kind and decides which slot holds which object.
     */
    constructor(input: InputStream, timeout: Timeout) : this(1, input, timeout)
    constructor(timeout: AsyncTimeout, delegate: StreamSource) : this(0, timeout, delegate)
}
