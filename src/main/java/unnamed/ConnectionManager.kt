package unnamed

/** Another name the code gives ApiService. */
typealias ConnectionManager = ApiService
