package unnamed

/** The node that holds nothing: no value and no children. */
class EmptyNode private constructor() {
    companion object {
        @JvmField
        val INSTANCE: FieldVisibility = ChildrenNode()
    }
}
