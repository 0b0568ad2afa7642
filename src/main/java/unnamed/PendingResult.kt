package unnamed

/** Another name the code gives Runnable: what runs once a request has succeeded. */
typealias PendingResult = Runnable
