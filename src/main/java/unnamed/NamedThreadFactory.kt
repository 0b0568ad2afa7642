/*
 * Creates threads that all carry the same fixed name and the daemon flag given at construction.
 */
package unnamed

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val threadName: String, val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply {
            setDaemon(daemon)
        }
    }
}
