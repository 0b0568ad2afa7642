package unnamed

/** Another name the code gives SurfaceRequest. */
typealias SurfaceRequestInfo = androidx.camera.core.SurfaceRequest
