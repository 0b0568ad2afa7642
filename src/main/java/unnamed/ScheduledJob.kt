package unnamed

/** A job run through runJob; it runs at most once. */
class ScheduledJob(private val action: Runnable) {
    private var done = false

    companion object {
        @JvmStatic
        fun runJob(job: ScheduledJob) {
            synchronized(job) {
                if (job.done) {
                    return
                }
                job.done = true
            }
            job.action.run()
        }
    }
}
