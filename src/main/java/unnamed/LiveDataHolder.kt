package unnamed

/** Holds the flag whose observer is swapped on the main thread (MultiTaskRunnable kind 12). */
class LiveDataHolder(@JvmField val liveData: BooleanLiveData)
