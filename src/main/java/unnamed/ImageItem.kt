package unnamed

/** An image handed to a [ResultListener] when it is done with. */
interface ImageItem
