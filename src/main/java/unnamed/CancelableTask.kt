package unnamed

/** Another name the code gives ListenableFuture. */
typealias CancelableTask<V> = com.google.common.util.concurrent.ListenableFuture<V>
