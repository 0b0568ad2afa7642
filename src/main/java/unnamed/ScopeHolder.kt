package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds the coroutine scope that Coroutines.scopeOf hands out. */
interface ScopeHolder {
    val coroutineScope: CoroutineScope
}
