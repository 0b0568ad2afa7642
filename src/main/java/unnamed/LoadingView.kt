package unnamed

/** The ride confirm screen as its presenter reaches it. */
interface LoadingView : Navigator
