package unnamed

/** The complaint history tab, as its view model sees it. */
interface ComplaintsHistoryView : Navigator
