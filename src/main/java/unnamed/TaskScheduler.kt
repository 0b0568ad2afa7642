package unnamed

/** A job that schedules its [process] runs on [executor]. */
interface TaskScheduler : QueuedJob {
    val executor: SerialExecutor
}
