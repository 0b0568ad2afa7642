// Stand-in for the device's WindowExtensionsProvider (androidx.window.extensions): this device provides no window extensions.
package androidx.window.extensions;

public final class WindowExtensionsProvider {

    private WindowExtensionsProvider() {
    }

    /**
     * Always throws UnsupportedOperationException, as on a device without window extensions, so callers
     * see no fold or hinge.
     */
    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("this device provides no window extensions");
    }
}
