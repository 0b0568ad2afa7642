package unnamed

/** Marks the executor for work that may block, such as disk or network. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BlockingExecutor
