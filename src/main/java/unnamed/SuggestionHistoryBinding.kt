package unnamed

/** Another name the code gives FragmentSuggestionHistoryBinding. */
typealias SuggestionHistoryBinding = FragmentSuggestionHistoryBinding
