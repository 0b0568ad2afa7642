package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

/**
 * Combines the scope's context with [context] and adds the default dispatcher
 * when the result has no continuation interceptor.
 */
internal fun newCoroutineContext(scope: CoroutineScopeHolder, context:CoroutineContext) =
    foldCopies(scope.coroutineContext, context, true).let {
        // A dispatcher is added only when no interceptor is present, so an explicit dispatcher in
        // either context is kept.
        if (it !== DefaultContext.dispatcher && it[ContinuationInterceptor] == null)
        it + DefaultContext.dispatcher else it
}

internal fun foldCopies(originalContext:CoroutineContext, appendContext:CoroutineContext, isNewCoroutine:Boolean) : CoroutineContext{
        // Fast path when neither context has elements that need copying
        val h1 = originalContext.fold(false,ContextFoldOperation(0))
        val h2 = appendContext.fold(false, ContextFoldOperation(0))
        if (!h1 && !h2)
        // With plain addition, elements in appendContext replace elements with the same key in
        // originalContext.
        return originalContext + appendContext

        return Ref.ObjectRef<CoroutineContext>().run {
            element = appendContext
            val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext,ContextFoldOperation(1))
            
            if(h2)
            element = element.fold<CoroutineContext>(EmptyCoroutineContext,ContextFoldOperation(2))

            // The right side of the addition wins on key conflicts, so appended elements override
            // folded original ones.
            folded + element
        }
}

internal fun Continuation<*>.captureStackTrace(
    context: CoroutineContext,
    exception: Any?
): UndispatchedFrame? {
    if (this !is CoroutineStackFrame) return null
    // This returns null unless the continuation is a stack frame and the context carries
    // UndispatchedMarker.
    if (context.get(UndispatchedMarker) == null) return null
    var caller: CoroutineStackFrame = this
    var parent: UndispatchedFrame? = null
    // Walk up the caller frames until a dispatched boundary is reached
    while (caller !is DispatchedFrame) {
        // Reaching the top of the chain stops the walk, and parent stays null.
        caller = caller.callerFrame ?: break

        if(caller is UndispatchedFrame){
            parent = caller
            break
        }
    }

    // Only the nearest undispatched frame gets the context saved.
    parent?.saveThreadContext(context, exception)
    return parent
}
