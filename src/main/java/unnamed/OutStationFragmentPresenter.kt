package unnamed

/** The outstation booking form's view model: the form state is held by OutstationFormPresenter. */
typealias OutStationFragmentPresenter = OutstationFormPresenter
