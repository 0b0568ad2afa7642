/*
 * String and CharArray helpers built on java.lang.String methods, with optional case-insensitive
 * matching.
 */
package unnamed

/**
 * Copies chars from startIndex up to the fixed end index 8. An array shorter than 8 or a negative
 * start throws IndexOutOfBoundsException, a start above 8 throws IllegalArgumentException, and a
 * start of 8 gives an empty string.
 */
fun CharArray.toStringFrom(startIndex: Int): String { val size = this.size; if (startIndex < 0 || 8 > size) { throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: 8, size: $size") }; if (startIndex > 8) { throw IllegalArgumentException("startIndex: $startIndex > endIndex: 8") }; return String(this, startIndex, 8 - startIndex) }

fun String.endsWith(suffix: String): Boolean = (this as java.lang.String).endsWith(suffix)

/**
 * Two nulls are equal; null never equals a non-null string.
 */
fun String?.equalsIgnoreCaseIf(other: String?, ignoreCase: Boolean): Boolean {
    if (this == null)
        return other == null
    return if (!ignoreCase)
        this == other
    else
        this.equals(other, ignoreCase = true)
}

/**
 * Replaces every occurrence: "aXbXc" with X replaced by - finds X at 1 and 3, appends "a-" and
 * "b-", then the tail "c", giving "a-b-c".
 */
fun String.replaceAll(oldValue: String, newValue: String): String {
    var occurrenceIndex: Int = indexOf(oldValue,0,false)
    // no match: return the receiver unchanged
    if (occurrenceIndex < 0) return this
    val oldValueLength = oldValue.length
    val searchStep = oldValueLength.coerceAtLeast(1)
    val newLengthHint = length - oldValueLength + newValue.length
    if (newLengthHint < 0) throw OutOfMemoryError()
    val stringBuilder = StringBuilder(newLengthHint)

    var i = 0
    do {
        stringBuilder.append(this, i, occurrenceIndex).append(newValue)
        i = occurrenceIndex + oldValueLength
        // Stops at an empty match at the end, so an empty oldValue frames every char: "ab" becomes
        // "-a-b-".
        if (occurrenceIndex >= length) break

        occurrenceIndex = indexOf(oldValue,occurrenceIndex + searchStep,false)
    } while (occurrenceIndex > 0)
    return stringBuilder.append(this, i, length).toString()
}

fun regionMatchesIgnoreCase(
    thisOffset: Int,
    otherOffset: Int,
    length: Int,
    string: String,
    other: String,
    ignoreCase: Boolean
): Boolean =
    if (!ignoreCase)
        string.regionMatches(thisOffset, other, otherOffset, length)
    else
        string.regionMatches(thisOffset, other, otherOffset, length, ignoreCase = true)

fun String.startsWith(prefix: String, startIndex: Int, ignoreCase: Boolean): Boolean =
    if (!ignoreCase)
        (this as java.lang.String).startsWith(prefix, startIndex)
    else
        regionMatchesIgnoreCase(startIndex, 0, prefix.length, this, prefix, ignoreCase)

fun String.startsWith(prefix: String, ignoreCase: Boolean): Boolean =
    if (!ignoreCase)
        (this as java.lang.String).startsWith(prefix)
    else
        regionMatchesIgnoreCase(0, 0, prefix.length, this, prefix, ignoreCase)
