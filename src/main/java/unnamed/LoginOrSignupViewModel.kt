package unnamed

/** The view model of LoginOrSignupActivity: the screens of the login graph keep their own. */
class LoginOrSignupViewModel(val session: Session, mConnect: ApiService) :
    BaseRequestPresenter(session, mConnect)
