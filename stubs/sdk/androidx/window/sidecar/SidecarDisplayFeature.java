// Stand-in for the device's window sidecar SidecarDisplayFeature (androidx.window.sidecar): the kind of a fold or hinge; no device here reports one.
package androidx.window.sidecar;

public final class SidecarDisplayFeature {

    public static final int TYPE_FOLD = 1;
    public static final int TYPE_HINGE = 2;

    private int type;

    public int getType() {
        return type;
    }
}
