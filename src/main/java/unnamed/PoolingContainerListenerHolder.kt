package unnamed

/** The listeners registered on one view, kept under the view's pooling-container tag. */
class PoolingContainerListenerHolder {
    val listeners = ArrayList<Any?>()
}
