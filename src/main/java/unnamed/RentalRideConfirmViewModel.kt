package unnamed

/** Another name of the rental confirm screen's view model. */
typealias RentalRideConfirmViewModel = FragmentPresenter
