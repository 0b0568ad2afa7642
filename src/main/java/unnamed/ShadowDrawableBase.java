/*
 * Static helpers scale a shadow size by 1.5 and, when corners are padded, add the (1 - cos 45°)
 * share of the corner radius.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base drawable which provides methods to calculate the padding with shadow.
 */
public abstract class ShadowDrawableBase extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float computeSize(float size, float cornerRadius,
                             boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // E.g. size 10 and cornerRadius 8 give 15 + 0.2929 × 8 ≈ 17.34; without corner padding
            // the result is 15.
            return (float) (size * 1.5f + (1 - COS_45) * cornerRadius);
        }
        return size * 1.5f;
    }

    public static float computeOffset(float maxShadowSize, float cornerRadius,
                               boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
