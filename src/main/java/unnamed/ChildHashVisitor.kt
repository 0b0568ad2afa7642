package unnamed

/** Visits children for a hash: each child is hashed under its own key in builder. */
class ChildHashVisitor(@JvmField val builder: HashBuilder) {

    fun visitChild(key: ChildKey, node: FieldVisibility) {
        builder.startChild(key)
        SharedWorker.appendHash(node, builder)
        builder.endChild()
    }
}
