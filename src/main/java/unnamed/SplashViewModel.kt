package unnamed

/** The splash screen's view model: the class the injector builds for it, ProfilePresenter. */
typealias SplashViewModel = ProfilePresenter
