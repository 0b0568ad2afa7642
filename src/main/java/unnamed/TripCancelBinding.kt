package unnamed

/** Another name the code gives the binding of dialog_trip_cancel. */
typealias TripCancelBinding = DialogTripCancelBinding
