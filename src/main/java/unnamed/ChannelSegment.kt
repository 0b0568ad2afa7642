/*
 * Holds one segment of a channel's slots in a single atomic array, with each slot's element and
 * state in adjacent entries, and settles a slot when the coroutine waiting in it is cancelled.
 * onCancellation decodes its index, then loops over the slot state with compare-and-set until the
 * slot is released, found already resumed, or left as it is. The small accessors do the index
 * arithmetic. markRemoved reports a freed slot to the channel and to the segment base.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class ChannelSegment(id: Long, prev: ChannelSegment?, val channel: ChannelCore?, pointers: Int) : ChannelSegmentBase(id, prev, pointers) {
    // Each slot uses two entries: the element at index * 2 and its state at index * 2 + 1.
    val data = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE * 2)

    override
    fun slotCount(): Int {
        return ChannelConstants.SEGMENT_SIZE
    }

    override
    fun onCancellation(index: Int, context: CoroutineContext) {
        val b = ChannelConstants.SEGMENT_SIZE
        var n = index
        // An index of SEGMENT_SIZE or more selects the undelivered-element path and is shifted
        // down, so index SEGMENT_SIZE + 3 settles slot 3 with the flag set.
        val onUndeliveredElement = n >= b
        if (onUndeliveredElement) n -= b
        // Read before the loop so the element is still available to the undelivered-element
        // handler after setValue clears it.
        val oldValue = data.get(n * 2)
        while (true) {
            val state = getState(n)
            if (state is SuspendedWaiter || state is ClosedWaiter) {
                // A waiter still parked here becomes STATE_RESUMED on the undelivered path or
                // STATE_CLOSED_RESUMED otherwise; only the thread whose compare-and-set wins
                // clears the element and calls markRemoved, with sender true only off the
                // undelivered path.
                if (casState(n, state, if (onUndeliveredElement) ChannelConstants.STATE_RESUMED else ChannelConstants.STATE_CLOSED_RESUMED)) {
                    setValue(n, null)
                    markRemoved(n, !onUndeliveredElement)

                    if (onUndeliveredElement) {
                        (channel!!.onUndeliveredElement)?.let { undeliveredElementException(it, oldValue, null)?.let {
                            e ->
                            handleCoroutineException(context, e)
                        } }
                    }
                    return
                }
                // The compare-and-set lost to another thread, so the state is read again and the
                // decision made anew.
                continue
            }
            when {
                // Already resumed: the element is dropped and the handler runs, but markRemoved is
                // not called.
                state === ChannelConstants.STATE_RESUMED || state === ChannelConstants.STATE_CLOSED_RESUMED -> {
                    setValue(n, null)
                    if (onUndeliveredElement) {
                        (channel!!.onUndeliveredElement)?.let { undeliveredElementException(it, oldValue, null)?.let {
                            e ->
                            handleCoroutineException(context, e)
                        } }
                    }
                    return
                }

                // Cancelled states re-enter the loop and read the state again.
                state === ChannelConstants.STATE_CANCELLED -> continue
                state === ChannelConstants.STATE_CANCELLED_CLOSED -> continue

                // Finished or broken slots are left untouched.
                state === ChannelConstants.STATE_DONE -> return
                state === ChannelConstants.STATE_DONE_CLOSED -> return

                state === ChannelConstants.STATE_BROKEN ->
                    return
                else -> error("unexpected state: $state")
            }
        }
    }

    fun casState(index: Int, from: Any?, to: Any?) =
        data.compareAndSet(index * 2 + 1, from, to)

    fun getState(index: Int) = data.get(index * 2 + 1)

    fun markRemoved(index: Int, sender: Boolean) {
        if (sender) {
            // The cell number is segment id times SEGMENT_SIZE plus the slot, so slot 5 of segment
            // 2 reports 2 * SEGMENT_SIZE + 5.
            channel!!.onCancelledCell(this.id * ChannelConstants.SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    fun setValue(index: Int, value: Any?) {
        return data.set(index * 2, value)
    }

    fun setState(index: Int, state: Waiter) {
        return data.set(index * 2 + 1, state)
    }
}
