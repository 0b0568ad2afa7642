package unnamed

/** The name LoginFragment gives its view model, the one LoginFragmentBinding binds. */
typealias MapSession = CountryLocationPresenter
