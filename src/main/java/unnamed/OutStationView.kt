package unnamed

/** The outstation booking screen, as its view model reports to it. */
interface OutStationView : Navigator
