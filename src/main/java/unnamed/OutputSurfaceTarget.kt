package unnamed

/** Another name the code gives CameraX's SurfaceOutput. */
typealias OutputSurfaceTarget = androidx.camera.core.SurfaceOutput
