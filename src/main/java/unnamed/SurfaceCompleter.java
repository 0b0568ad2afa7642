/*
 * Gives a DeferrableSurface a completer callback. Kind 0 stores the completer in the surface's
 * mTerminationCompleter field, and any other kind stores it in mCloseCompleter. Either way the
 * write happens while holding the object kept in the surface's mLock field, and the call returns a
 * label that names the operation and the surface.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceCompleter implements SurfaceCallback {
    public final int kind;
    public final DeferrableSurface surface;

    public SurfaceCompleter(DeferrableSurface surface, int i) {
        this.kind = i;
        this.surface = surface;
    }

    private final Object terminate(CompleterValue completer) {
        DeferrableSurface target = surface;
        // Synchronizing on the same object the surface keeps in mLock serializes this write with
        // other code that holds that lock.
        synchronized (LibraryMembers.INSTANCE.get(target, "mLock")) {
            LibraryMembers.INSTANCE.set(target, "mTerminationCompleter", completer.getCompleter());
        }
        // The label includes the surface's toString, for example "DeferrableSurface-termination("
        // followed by that text and ")".
        return "DeferrableSurface-termination(" + target + ")";
    }

    @Override
    public final Object complete(CompleterValue completer) {
        switch (kind) {
            case 0:
                return terminate(completer);
            default:
                {
                    DeferrableSurface target = surface;
                    synchronized (LibraryMembers.INSTANCE.get(target, "mLock")) {
                        LibraryMembers.INSTANCE.set(target, "mCloseCompleter", completer.getCompleter());
                    }
                    return "DeferrableSurface-close(" + target + ")";
                }
        }
    }
}
