package unnamed

/** Takes a new status line to show. */
interface StatusTextSetter {
    fun setStatusText(statusText: String)
}
