package unnamed

/** Another name the code gives camerax's AsyncFunction. */
typealias SurfaceFunction<I, O> = androidx.camera.core.impl.utils.futures.AsyncFunction<I, O>
