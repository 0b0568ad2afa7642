// Stand-in for the device's WindowExtensions (androidx.window.extensions): gives the window layout component.
package androidx.window.extensions;

import androidx.window.extensions.layout.WindowLayoutComponent;

public interface WindowExtensions {

    WindowLayoutComponent getWindowLayoutComponent();
}
