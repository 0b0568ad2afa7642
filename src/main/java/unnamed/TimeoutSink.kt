/*
 * Wraps an output sink so that close, flush and each chunk of a write run between timeout.enter()
 * and timeout.exit(). When exit reports the timeout fired, the call throws timeoutException,
 * wrapping the delegate's IOException if there was one. Other throwables are rethrown after exit
 * runs.
 */
package unnamed

import java.io.IOException

class TimeoutSink constructor(
    val timeout: Timeout,
    val sink: OutputStreamSink
) : Sink {

    override fun timeoutSource(): BaseTimeout = timeout

    override fun close() {
        val delegate = sink
        val asyncTimeout = timeout
        asyncTimeout.enter()
        try {
            try {
                delegate.close()
            } catch (e: IOException) {
                throw if (asyncTimeout.exit()) asyncTimeout.timeoutException(e) else e
            }
        } catch (e: Throwable) {
            asyncTimeout.exit()
            throw e
        }
        // A call that completed normally still fails with timeoutException(null) if the timeout
        // fired meanwhile.
        if (asyncTimeout.exit()) {
            throw asyncTimeout.timeoutException(null)
        }
    }

    override fun flush() {
        val delegate = sink
        val asyncTimeout = timeout
        asyncTimeout.enter()
        try {
            try {
                delegate.flush()
            } catch (e: IOException) {
                throw if (asyncTimeout.exit()) asyncTimeout.timeoutException(e) else e
            }
        } catch (e: Throwable) {
            asyncTimeout.exit()
            throw e
        }
        if (asyncTimeout.exit()) {
            throw asyncTimeout.timeoutException(null)
        }
    }

    override fun writeSource(source: Buffer2, byteCount: Long) {
        var remaining = byteCount
        ByteCountCheck.check(source.size, 0L, remaining)
        while (remaining > 0L) {
            // collect whole segments up to about 64 KiB for one timed write
            var toWrite = 0L
            var segment = source.head!!
            // Adds the readable bytes of whole segments until the total reaches 65536 or the
            // remaining count, so a chunk can pass 65536 by less than one segment. Example: 100000
            // bytes in 8192-byte segments are written as 65536, then 34464.
            while (toWrite < 65536L) {
                toWrite += (segment.limit - segment.pos).toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                segment = segment.next!!
            }
            val delegate = sink
            val asyncTimeout = timeout
            asyncTimeout.enter()
            try {
                try {
                    delegate.writeSource(source, toWrite)
                } catch (e: IOException) {
                    throw if (asyncTimeout.exit()) asyncTimeout.timeoutException(e) else e
                }
            } catch (e: Throwable) {
                asyncTimeout.exit()
                throw e
            }
            if (asyncTimeout.exit()) {
                throw asyncTimeout.timeoutException(null)
            }
            // The timeout bounds each chunk separately, not the whole write.
            remaining -= toWrite
        }
    }

    override fun toString() = "AsyncTimeout.sink($sink)"
}
