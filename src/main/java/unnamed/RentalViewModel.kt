package unnamed

/** The rental screen's view model: pickup on the map, zone check and ride time, held by RentalMapPresenter. */
typealias RentalViewModel = RentalMapPresenter
