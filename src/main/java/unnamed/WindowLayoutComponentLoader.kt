/*
 * Returns the device's window layout extension component, or null when the extensions are
 * unsupported or the provider throws UnsupportedOperationException. As a no-argument function, the
 * object does the same lookup when invoked.
 */
package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent

public object WindowLayoutComponentLoader : Function0<WindowLayoutComponent?> {

    public fun loadWindowLayoutComponent(): WindowLayoutComponent? {
        // A null class loader counts as unsupported, in which case the extensions provider is
        // never called.
        val classLoader = WindowExtensionsChecker::class.java.getClassLoader()
        val isWindowManagerExtensionsEnabled = classLoader != null && WindowExtensionsChecker.isSupported(classLoader)
        if (!isWindowManagerExtensionsEnabled) {
            return null
        }
        try {
            return WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent()
        } catch (exception: UnsupportedOperationException) {
            return null
        }
    }

    override fun invoke(): WindowLayoutComponent? {
        return loadWindowLayoutComponent()
    }
}
