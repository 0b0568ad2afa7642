package unnamed

/** The outstation booking form's view model: the form state is held by MapViewModel2. */
typealias OutStationFragmentPresenter = MapViewModel2
