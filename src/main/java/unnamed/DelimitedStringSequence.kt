package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.text.`DelimitedRangesSequence$iterator$1`

/**
 * A sequence of the delimited ranges of [input], located with [getNextMatch].
 */
class DelimitedStringSequence(
  @JvmField val input: String,
  @JvmField val startIndex: Int,
  @JvmField val limit: Int,
  getNextMatch: Function2<*, *, *>,
) : Sequence<Any?> {
  /**
   * The cast requires a Kotlin lambda. Any other Function2 throws ClassCastException.
   */
  @JvmField
  val getNextMatch: Lambda<*> = getNextMatch as Lambda<*>

  /**
   * Each call returns a fresh iterator, so the sequence can be iterated repeatedly.
   */
  override fun iterator(): Iterator<Any?> = `DelimitedRangesSequence$iterator$1`(this)
}
