package unnamed

import com.google.common.util.concurrent.ListenableFuture

/**
 * Surfaces in use, with the completer of the future that finishes when the last one is removed.
 * Changed under lock.
 */
class SurfaceSet {
    @JvmField
    val lock = Any()

    @JvmField
    val surfaces = HashSet<SurfaceInfo>()

    @JvmField
    var completer: CompleterValue? = null

    @JvmField
    var closeFuture: ListenableFuture<*>? = null
}
