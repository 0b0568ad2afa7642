/*
 * Resumes a suspended FlowCollectorProxy.emit call: invokeSuspend stores the resumed Result in
 * result, sets label's sign bit, then calls emit again with null and this continuation, returning
 * its outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DCallContinuation(val receiver: FlowCollectorProxy, completion: Continuation<Any?>?) : ContinuationImpl(
        completion) {
        public var result: Any? = null

        public var label: Int = 0
        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // Sign bit marks this continuation as being resumed
            this.label = this.label or Integer.MIN_VALUE
            return receiver.emit(null, this)
        }}
