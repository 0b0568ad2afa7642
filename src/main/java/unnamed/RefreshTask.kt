/*
 * A single-method contract: callers invoke refresh, which takes and returns nothing.
 */
package unnamed

interface RefreshTask {
    fun refresh()
}
