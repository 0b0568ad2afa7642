package unnamed

/** Where a loaded bitmap is shown. */
interface BitmapTarget
