package unnamed

/** The suggestion history's rows, laid out as the complaint history's. */
class SuggestionAdapter(items: ArrayList<Any>, host: Any) : ComplaintsAdapter(items, host)
