package unnamed

/** A screen that hosts the saved-place shortcuts of the home map (they show at most two there). */
interface FragmentHost
