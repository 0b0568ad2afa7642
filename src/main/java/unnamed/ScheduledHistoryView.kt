package unnamed

/** The scheduled rides tab, as its view model sees it. */
interface ScheduledHistoryView : Navigator
