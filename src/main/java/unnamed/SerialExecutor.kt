package unnamed

/** Runs the tasks it is given one after another. */
interface SerialExecutor {
    fun enqueue(task: Runnable)
}
