package unnamed

/** The name FragmentTourGuideBinding gives the tour's view model (ViewModelFactoryLambda2 kind 24). */
typealias TourGuideViewModel = SessionRequestViewModel
