package unnamed

/** Told when an [ImageItem] is done with. */
fun interface ResultListener {
    fun onResult(item: ImageItem?)
}
