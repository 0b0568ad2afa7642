/*
 * Walks a navigation graph's nodes by position and lets the caller remove the node last returned.
 * Removal first clears that node's parent and then drops it from the graph.
 */
package unnamed

import androidx.navigation.NavDestination as SlotNode
import androidx.navigation.NavGraph as SlotCollection

class SlotIterator(private val owner: SlotCollection) : MutableIterator<SlotNode> {
    /**
     * Position of the element last returned, -1 before the first next().
     */
    private var index = -1
    private var canRemove = false

    override fun hasNext(): Boolean = index + 1 < owner.nodes.size()

    override fun next(): SlotNode {
        if (!hasNext()) throw NoSuchElementException()
        canRemove = true
        index += 1
        return owner.nodes.valueAt(index) as SlotNode
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException("You must call next() before you can remove an element")
        val nodes = owner.nodes
        (nodes.valueAt(index) as SlotNode).parent = null
        // Mark the slot as deleted and flag the array for compaction.
        nodes.removeAt(index)
        // Stepping back keeps the element that moves into this position from being skipped;
        // clearing canRemove makes a second remove() throw until next() is called.
        index -= 1
        canRemove = false
    }
}
