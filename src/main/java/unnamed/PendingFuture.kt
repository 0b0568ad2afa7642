package unnamed

/** Another name the code gives Future. */
typealias PendingFuture = java.util.concurrent.Future<*>
