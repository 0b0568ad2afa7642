package unnamed

/** Keeps a sheet settling toward [targetState] by posting itself until the drag helper stops. */
interface SettleTracker {
    var isPosted: Boolean
    val behavior: SettlingSheet
    val targetState: Int

    fun settleTo(state: Int)
}
