package unnamed

/** Another name the code gives SuggestionViewModel, the suggestion history tab's view model. */
typealias SuggestionHistoryViewModel = SuggestionViewModel
