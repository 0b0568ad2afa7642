package unnamed

/** What the package list of an agency row reports a package tap to. */
interface PackageSelectionHost
