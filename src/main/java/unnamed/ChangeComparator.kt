package unnamed

/**
 * Orders changes by the index of the generator (kind 0: the SharedWorker event generator, whose
 * secondary is its NodeIndex), comparing each changed child as it is now.
 */
class ChangeComparator(@JvmField val owner: SharedWorker, @JvmField val kind: Int) : Comparator<IndexedNode> {

    override fun compare(a: IndexedNode, b: IndexedNode): Int {
        val index = owner.secondary as NodeIndex
        return index.compare(ChildEntry(a.childKey, a.indexedNode.node), ChildEntry(b.childKey, b.indexedNode.node))
    }
}
