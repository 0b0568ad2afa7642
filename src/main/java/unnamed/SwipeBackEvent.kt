/*
 * Snapshots a platform BackEvent at construction, copying its touch coordinates, progress and
 * swipe edge through BackEventHelper into read-only fields.
 */
package unnamed

import android.window.BackEvent

class SwipeBackEvent(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    init {
        val touchX = BackEventHelper.touchXOf(backEvent)
        val touchY = BackEventHelper.touchYOf(backEvent)
        val progress = BackEventHelper.progressOf(backEvent)
        val swipeEdge = BackEventHelper.swipeEdgeOf(backEvent)
        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.swipeEdge = swipeEdge
    }

    override fun toString(): String {
        // The text is labelled BackEventCompat and lists all four copied values.
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}'
    }
}
