/*
 * Holds two arrays of the same length, one value and one thread context element per slot, together
 * with a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SuspendSlots {
    public final Object[] values;
    public final CoroutineContext context;
    public final kotlinx.coroutines.ThreadContextElement[] continuations;

    public SuspendSlots(int size, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.values = new Object[size];
        this.continuations = new kotlinx.coroutines.ThreadContextElement[size];
    }
}
