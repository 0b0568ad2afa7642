/*
 * Stores FlowCollector.emit as a plain suspend function value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object EmitFunctionReference {
    val EMIT_REFERENCE: suspend (FlowCollector<Any?>, Any?) -> Any? = FlowCollector<Any?>::emit
}
