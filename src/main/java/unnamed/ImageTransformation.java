package unnamed;

import android.content.Context;

public interface ImageTransformation extends Transformation {
    /**
     * Receives the target width and height along with the decoded resource to transform.
     */
    DecodedResource transform(Context context, DecodedResource decodedResource, int width, int height);
}
