package unnamed

/** Work done for each child of a tree: child is its name, key what the tree holds for it. */
abstract class Processor {
    abstract fun process(child: Any?, key: Any?)
}
