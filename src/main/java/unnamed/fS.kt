@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.selects.SelectInstance

/** A deferred value whose `onAwaitInternal` select clause AwaitInternalRegFunction registers. */
interface fS {
    fun onAwaitInternalRegFunc(select: SelectInstance<*>, param: Any?)
}
