package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;

/**
 * The input of a surface output: the frame size and its crop, the rotation and mirroring to apply
 * to it, and the camera that gives the frames (null when there is none).
 */
public final class SizeSpec {
    public final Size size;
    public final Rect cropRect;
    public final CameraInternal camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public SizeSpec(Size size, Rect cropRect, CameraInternal camera, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
