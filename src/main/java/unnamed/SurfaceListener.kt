package unnamed

/** Told when the preview's surface is no longer in use. */
fun interface SurfaceListener {
    fun onSurfaceNotInUse()
}
