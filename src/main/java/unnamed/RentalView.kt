package unnamed

/** The rental pickup screen, as its view model reports to it. */
interface RentalView : Navigator
