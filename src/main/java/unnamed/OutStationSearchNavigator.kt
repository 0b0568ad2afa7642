package unnamed

/** The outstation place search screen, as its view model reports to it. */
interface OutStationSearchNavigator : Navigator
