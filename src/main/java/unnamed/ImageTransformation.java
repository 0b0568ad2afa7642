/*
 * Glide Transformation narrowed to one transform of a decoded resource for a context and a target
 * width and height.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation extends Transformation {
    Resource transform(Context context, Resource decodedResource, int width, int height);
}
