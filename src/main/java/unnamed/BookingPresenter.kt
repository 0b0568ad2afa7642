package unnamed

/** Another name the code gives DriverViewModel, the view model ServiceProvider builds under this name. */
typealias BookingPresenter = DriverViewModel
