package unnamed

/** A view model of the app's screens, built by ServiceProvider (as AddressPresenter); its screen adds its members. */
class CountryViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api)
