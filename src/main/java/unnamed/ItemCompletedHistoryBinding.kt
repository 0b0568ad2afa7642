package unnamed

/** Another name the code gives HistoryItemBinding, a completed ride row. */
typealias ItemCompletedHistoryBinding = HistoryItemBinding
