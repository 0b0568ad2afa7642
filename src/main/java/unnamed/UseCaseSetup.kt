package unnamed

/** Another name the code gives a camera use case's configuration, of any use case. */
typealias UseCaseSetup = androidx.camera.core.impl.UseCaseConfig<*>
