package unnamed

/** Another name the code gives OutStationSearchNavigator. */
typealias OutStationPredictionListener = OutStationSearchNavigator
