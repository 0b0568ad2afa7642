package unnamed

/** An ordering of a node's children. */
abstract class NodeIndex : Comparator<ChildEntry>
