package unnamed

/** Another name the code gives ObservableString. */
typealias ObservableText = ObservableString
