package unnamed

/** A view model of the app's screens, built by ServiceProvider; its screen adds its members. */
class SosViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api)
