package unnamed

import java.util.concurrent.TimeUnit

class NoOpTimeout : IoTimeout() {
    override fun timeout(duration: Long): IoTimeout {
        return this
    }

    override fun cancelDeadline() {
    }

    override fun timeout(duration: Long, timeunit: TimeUnit): IoTimeout {
        return this
    }
}
