package unnamed

/** The suggestion history tab, as its view model sees it. */
interface SuggestionHistoryView : Navigator
