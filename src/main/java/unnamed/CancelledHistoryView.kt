package unnamed

/** The cancelled rides tab, as its view model sees it. */
interface CancelledHistoryView : Navigator
