package unnamed

/** Tells whether an optional behaviour is switched on. */
interface ExecutionFlags {
    val isEnabled: Boolean
}
