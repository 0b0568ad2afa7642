package unnamed

/** The login screen as its view model (CountryLocationPresenter) reports to it. */
interface LoginNavigator : Navigator
