package unnamed

/** Another name the code gives ItemCancelledHistoryBinding, a cancelled ride row. */
typealias CancelledHistoryPresenter = ItemCancelledHistoryBinding
