package unnamed

/** Marks the executor for short tasks that never block. */
@Retention(AnnotationRetention.RUNTIME)
annotation class LightweightExecutor
