package unnamed

/** A view model of the app's screens, built by ServiceProvider (as BookingPresenter); its screen adds its members. */
class DriverViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api)
