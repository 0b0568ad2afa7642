package unnamed

/** Asked to show its data again. */
interface RefreshAction {
    fun onRefresh()
}
