package unnamed

object EmitFunctionReference {
    /**
     * Unbound reference: the collector is passed as the first argument.
     */
    val EMIT_REFERENCE: suspend (FlowCollector2, Any?) -> Any? = FlowCollector2::emit
}
