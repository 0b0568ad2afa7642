/*
 * Wraps text as a one-argument function whose mode picks the result. Mode 0 compares a Pair's
 * first element with text, and mode 1 compares a String with text. Any other mode returns the
 * substring of text over the given IntRange.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MatchPredicate(val text: String, val mode: Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(obj: Any?): Any = when (mode) {
        0 -> (obj as Pair<*, *>).first == text
        1 -> (obj as String) == text
        else -> text.substring(obj as IntRange)
    }
}
