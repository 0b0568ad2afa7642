package unnamed

import androidx.camera.core.ProcessingException

/** A node that processes camera surfaces: completer ends the future of its release, and consumer is the output linked to it. */
class SurfaceNode {
    @JvmField
    var completer: CompleterValue? = null
    @JvmField
    var consumer: SurfaceOutput? = null

    private var useCount = 0
    private var released = false

    /** Takes one use of the node for an output; fails once the node was released. */
    @Throws(ProcessingException::class)
    fun acquire() {
        synchronized(this) {
            if (released) throw ProcessingException()
            useCount++
        }
    }

    /** Gives back one use; when the last one goes, the node is released and its release future ends. */
    fun release() {
        val done = synchronized(this) {
            if (useCount == 0) return
            useCount--
            if (useCount == 0) released = true
            released
        }
        if (done) completer?.set(null)
    }
}
