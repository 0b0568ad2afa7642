package unnamed

/**
 * Holds where the rider is when a trip is cancelled: the location is taken once (locationHandled),
 * from a fix or else from the coordinates stored in preferences, and then cancelWithLocation runs
 * the cancel that the screen gave.
 */
class CameraSettingsHolder(
    @JvmField val preferences: Session,
    private val host: Navigator,
    private val cancel: (latitude: Double, longitude: Double, reason: Int) -> Unit
) {
    @JvmField
    var locationHandled: Boolean = false
    @JvmField
    var latitude: Double? = null
    @JvmField
    var longitude: Double? = null

    fun getHost(): Navigator = host

    companion object {
        @JvmStatic
        fun cancelWithLocation(holder: CameraSettingsHolder, latitude: Double, longitude: Double, reason: Int) {
            holder.cancel(latitude, longitude, reason)
        }
    }
}
