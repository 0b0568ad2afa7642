package unnamed

/** Watches the window's folding features for the listener it holds. */
interface FoldObserver {
    val pendingResult: FoldListener?

    /** Where the window layouts of an activity come from. */
    val sourceFlow: WindowLayoutRegistry
}
