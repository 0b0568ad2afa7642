package unnamed

/** Marks the executor for work that takes CPU time. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundExecutor
