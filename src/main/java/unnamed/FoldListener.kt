package unnamed

/** Hears of folding-feature changes on behalf of [target], the layout that reacts to them. */
interface FoldListener {
    val target: Any?
}
