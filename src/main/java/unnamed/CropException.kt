/*
 * Carries the image-cropping failure message, either prefixed with the source Uri or passed
 * through unchanged.
 */
package unnamed

import android.net.Uri

class CropException : Exception {
    constructor(uri: Uri, message: String?) : super(
        "crop: Failed to load sampled bitmap: " + uri + "\r\n" + message
    )

    constructor(message: String?) : super(message)
}
