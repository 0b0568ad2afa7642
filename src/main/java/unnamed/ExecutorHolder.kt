package unnamed

import java.util.concurrent.ExecutorService

/** Holds the executor that work runs on. */
class ExecutorHolder(@JvmField val executor: ExecutorService)
