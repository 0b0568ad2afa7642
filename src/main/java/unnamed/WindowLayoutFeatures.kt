/*
 * Holds a window's display features. Equality and the hash depend only on the list, and equals
 * matches only when the other object's runtime class is exactly WindowLayoutFeatures, not a
 * subclass.
 */
package unnamed

/**
 * Holds the display features of a window layout.
 */
open class WindowLayoutFeatures(val displayFeatures: List<Any>) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || WindowLayoutFeatures::class != other::class) return false

    other as WindowLayoutFeatures

    return displayFeatures == other.displayFeatures
  }

  override fun hashCode(): Int {
    return displayFeatures.hashCode()
  }

  override fun toString(): String {
    return displayFeatures.joinToString(
      separator = ", ",
      prefix = "WindowLayoutInfo{ DisplayFeatures[",
      postfix = "] }")
  }
}
