package unnamed

abstract class DefaultInstanceHolder {
    companion object {

        /**
         * Every reader gets the same shared EMIT_REFERENCE instance.
         */
        @JvmField
        val defaultInstance: EmitFunctionReference = EmitFunctionReference.EMIT_REFERENCE
    }
}
