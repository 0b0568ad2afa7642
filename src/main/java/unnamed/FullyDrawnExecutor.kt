package unnamed

/** Holds a runnable to run once the activity is fully drawn; it is dropped after it runs. */
class FullyDrawnExecutor(@JvmField var pendingRunnable: Runnable?)
