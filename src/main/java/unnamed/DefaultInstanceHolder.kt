/*
 * Publishes EmitFunctionReference.EMIT_REFERENCE as a static suspend function over a FlowCollector
 * and a value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

abstract class DefaultInstanceHolder {
    companion object {

        @JvmField
        val defaultInstance: suspend (FlowCollector<Any?>, Any?) -> Any? = EmitFunctionReference.EMIT_REFERENCE
    }
}
