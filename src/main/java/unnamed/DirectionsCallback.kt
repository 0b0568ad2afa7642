package unnamed

/**
 * Hears a `directional` request (AppUtils.sendGet): the route between the points as the server
 * sends it (an encoded path, kept as text), or why none came.
 */
interface DirectionsCallback {
    fun onRoute(route: String)

    fun onError(message: String)
}
