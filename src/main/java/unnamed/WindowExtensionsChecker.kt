package unnamed

/** Tells whether window extensions can be used through a class loader. */
object WindowExtensionsChecker {
    /** True when [classLoader] finds the window extensions provider. */
    fun isSupported(classLoader: ClassLoader): Boolean =
        try {
            classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoClassDefFoundError) {
            false
        }
}
