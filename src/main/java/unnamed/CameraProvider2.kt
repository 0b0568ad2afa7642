package unnamed

/** Another name the code gives ListenableFuture. */
typealias CameraProvider2 = com.google.common.util.concurrent.ListenableFuture<Any?>
