package unnamed

/** Another name the code gives SwipeRefreshLayout.OnRefreshListener: asked to show its data again. */
typealias RefreshAction = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
