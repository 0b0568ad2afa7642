/*
 * Wraps a set of flags; EMPTY is one shared instance that holds an empty set.
 */
package unnamed

public class FlagSet(flags: Set<Any>) {

    public val flags: Set<Any> = flags

    private val entries = LinkedHashMap<Any, Any>()

    public companion object {
        @JvmField
        public val EMPTY: FlagSet = FlagSet(emptySet<Any>())
    }
}
