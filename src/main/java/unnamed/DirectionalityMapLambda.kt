package unnamed

import kotlin.text.CharDirectionality

// Maps each directionality's numeric value to its entry.
val directionalityMap: () -> Map<Int, CharDirectionality> = {
    CharDirectionality.entries.associateBy { it.value }
}

/**
 * Returns false on every call.
 */
val alwaysFalse: () -> Boolean = { false }
