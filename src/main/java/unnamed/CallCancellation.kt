package unnamed

/** Run when a coroutine is cancelled. Kind 2 cancels the retrofit call held in target. */
class CallCancellation(@JvmField val target: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            2 -> (target as retrofit2.Call<*>).cancel()
        }
    }
}
