@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.selects.SelectInstance

/** Registration function used by the `onAwaitInternal` select clause. */
object AwaitInternalRegFunction : Function3<fS, Any?, Any?, Unit> {
    /**
     * The untyped select argument must be a SelectInstance, or the cast throws.
     */
    override fun invoke(owner: fS, select: Any?, param: Any?) {
         owner.onAwaitInternalRegFunc(select as SelectInstance<*>, param)
    }
}
