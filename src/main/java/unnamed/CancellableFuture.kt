package unnamed

import com.google.common.util.concurrent.ListenableFuture

/** Another name the code gives ListenableFuture. */
typealias CancellableFuture = ListenableFuture<*>
