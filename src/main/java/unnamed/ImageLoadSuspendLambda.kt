package unnamed

class ImageLoadSuspendLambda(
    val job: BitmapCropJob
) : suspend LayoutlibDelegate.() -> Unit {

    override suspend fun invoke(scope: LayoutlibDelegate) {
        try {
            // Checked before any decoding, so a cancelled scope skips the costly crop.
            if (!PermissionChecker.isActive(scope)) return

            val resourceUri = job.uri
            // A Uri takes precedence over an in-memory bitmap. Only the Uri path passes the
            // original and requested sizes to the crop.
            val cropped = if (resourceUri != null) {
                BitmapDecodeUtils.cropFromUri(
                    job.context,
                    resourceUri,
                    job.cropPoints,
                    job.degreesRotated,
                    job.orgWidth,
                    job.orgHeight,
                    job.fixAspectRatio,
                    job.aspectRatioX,
                    job.aspectRatioY,
                    job.reqWidth,
                    job.reqHeight,
                    job.flipHorizontally,
                    job.flipVertically
                )
            } else {
                val source = job.bitmap
                if (source == null) {
                    // Nothing to crop: report an empty result
                    job.deliverResult(ByteSource().apply { output = null; error = null; status = 1 })
                    return
                }
                BitmapDecodeUtils.cropFromBitmap(
                    source,
                    job.cropPoints,
                    job.degreesRotated,
                    job.fixAspectRatio,
                    job.aspectRatioX,
                    job.aspectRatioY,
                    job.flipHorizontally,
                    job.flipVertically
                )
            }

            // The resize always runs after either crop path, using reqWidth and reqHeight.
            val transformed = BitmapDecodeUtils.resize(
                cropped.bitmap,
                job.reqWidth,
                job.reqHeight,
                job.resizeOptions
            )

            // The result is handed to the main dispatcher. Failures inside ImageResultBlock happen
            // later and are not caught here.
            GlidePreconditions.launch(
                scope,
                UiDispatchers.MAIN,
                ImageResultBlock(job, transformed, cropped, null),
                2
            )
        } catch (e: Exception) {
            job.deliverResult(
                ByteSource().apply {
                    output = null
                    error = e
                    status = 1
                }
            )
        }
    }
}
