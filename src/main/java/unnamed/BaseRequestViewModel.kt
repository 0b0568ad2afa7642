package unnamed

/** Another name the code gives BaseRequestPresenter, the base of the view models that call the API. */
typealias BaseRequestViewModel = BaseRequestPresenter
