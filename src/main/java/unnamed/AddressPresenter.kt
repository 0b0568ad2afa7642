package unnamed

/** Another name the code gives CountryViewModel, the view model ServiceProvider builds under this name. */
typealias AddressPresenter = CountryViewModel
