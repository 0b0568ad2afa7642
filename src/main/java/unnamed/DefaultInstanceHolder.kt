package unnamed

abstract class DefaultInstanceHolder {
    companion object {

        /**
         * Every reader gets the same shared EMIT_REFERENCE instance.
         */
        @JvmField
        val defaultInstance: suspend (FlowCollector2, Any?) -> Any? = EmitFunctionReference.EMIT_REFERENCE
    }
}
