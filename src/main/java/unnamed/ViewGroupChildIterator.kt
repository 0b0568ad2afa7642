/*
 * Walks children by index and reads childCount again on each step. remove deletes the last
 * returned child and steps back, so no child is skipped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * An iterator over the children of a [ViewGroup].
 */
internal class ViewGroupChildIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {
  private var index = 0

  override fun hasNext() = index < viewGroup.childCount

  override fun next(): View =
    viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()

  override fun remove() {
    viewGroup.removeViewAt(--index)
  }
}
