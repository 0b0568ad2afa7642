package unnamed

/** Another name the code gives MapViewModel (the map screen's location owner). */
typealias MapPresenter = MapViewModel
