package unnamed

/** The name the package tap handler gives the package list's host. */
typealias CameraConfigTask = PackageSelectionCallback
