package unnamed

/** A view that keeps the bottom, left and right system window insets and lays itself out by them. */
interface InsetsTarget {
    var bottomInset: Int
    var leftInset: Int
    var rightInset: Int

    fun applyInsets()
}
