/*
 * Each function returns one property of the event unchanged; swipeEdgeOf gives the edge as the
 * platform's integer constant.
 */
package unnamed

import android.window.BackEvent

/** Reads the values of a platform [BackEvent]. */
object BackEventHelper {
    fun touchXOf(backEvent: BackEvent): Float = backEvent.touchX

    fun touchYOf(backEvent: BackEvent): Float = backEvent.touchY

    fun progressOf(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdgeOf(backEvent: BackEvent): Int = backEvent.swipeEdge
}
