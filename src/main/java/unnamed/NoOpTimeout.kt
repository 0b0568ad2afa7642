/*
 * An okio Timeout that ignores every deadline and timeout it is given and never throws, so work
 * using it never times out.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okio.Timeout as IoTimeout

class NoOpTimeout : IoTimeout() {
    override fun deadlineNanoTime(duration: Long): IoTimeout {
        return this
    }

    override fun throwIfReached() {
    }

    override fun timeout(duration: Long, timeunit: TimeUnit): IoTimeout {
        return this
    }
}
