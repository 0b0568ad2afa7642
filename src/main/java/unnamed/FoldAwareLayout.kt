package unnamed

/** A layout that places its panes around the folding feature it was last given. */
interface FoldAwareLayout {
    var foldingFeature: HardwareFoldingFeature?

    fun requestLayout()
}
