package unnamed

/** Takes timing values by key between [init] and [release]. */
interface TimedEventSink {
    fun init()
    fun putLong(key: String?, value: Long)
    fun release()
}
