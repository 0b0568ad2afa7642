// Stand-in for the device's WindowLayoutInfo (androidx.window.extensions.layout): the code only passes it on.
package androidx.window.extensions.layout;

public final class WindowLayoutInfo {

    private WindowLayoutInfo() {
    }
}
