package unnamed

import kotlin.jvm.internal.Ref

/**
 * Returns a predicate that rejects only the first null it is given; [flag] records
 * whether that null has been seen.
 */
fun firstNullPredicate(
    flag: Ref.BooleanRef
): (Any?) -> Boolean = {
    if (!flag.element && it == null) {
        // Set before returning, so every later null is accepted. A flag shared between predicates
        // limits them to one rejected null in total.
        flag.element = true
        false
    } else {
        true
    }
}
