package unnamed

/** Another name the code gives SplashViewModel, the view model ServiceProvider kind 5 builds. */
typealias ProfilePresenter = SplashViewModel
