package unnamed

/**
 * The index equals the nibble value, so 10 gives 'a'.
 */
@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Reads the line ending at [newline] and skips the line terminator, dropping a
 * preceding '\r' as well.
 */
fun if_.readLine(newline: Long): String {
    val line: String
    // The "> 0" check keeps crIndex from being -1 when the newline is the first byte.
    if (newline > 0L) {
        val crIndex = newline - 1L
        // For "ab\r\n" with newline 3, the result is "ab" and two terminator bytes are consumed.
        if (j(crIndex) == '\r'.code.toByte()) {
            line = D(crIndex, Charsets.UTF_8)
            L(2L)
            return line
        }
    }
    line = D(newline, Charsets.UTF_8)
    L(1L)
    return line
}

/**
 * Walks the option trie over the buffered bytes and returns the matched option index,
 * -1 if none matched, or -2 if the data ran out and [selectTruncated] is set.
 */
fun if_.selectOption(options: I60, selectTruncated: Boolean): Int {
    // No head segment means no bytes are buffered.
    val head = this.a ?: return if (!selectTruncated) -1 else -2

    var pos = head.b
    var limit = head.c
    var bytes = head.a
    var segment: bn0? = head
    var prefixIndex = -1
    // Each trie node starts with a pair: the scan length or choice count, then an option index or
    // -1.
    var triePos = 0

    trieWalk@ while (true) {
        val trie = options.c
        val scanOrSelect = trie[triePos]
        val possiblePrefixIndex = trie[triePos + 1]
        triePos += 2
        // The last option index seen is kept, so a shorter full match is returned if a longer one
        // fails.
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }
        if (segment == null) {
            break@trieWalk
        }

        var nextStep = 0
        // A negative value is a run of -value bytes that must all match.
        if (scanOrSelect < 0) {
            // Scan: every byte of the run has to match in order.
            val trieLimit = -scanOrSelect + triePos
            while (true) {
                val value = bytes[pos++].toInt() and 0xff
                if (value != trie[triePos++]) {
                    return prefixIndex
                }
                val scanComplete = triePos == trieLimit
                if (pos == limit) {
                    segment = segment!!.f!!
                    pos = segment.b
                    limit = segment.c
                    bytes = segment.a
                    // Coming back to head means every buffered byte has been read.
                    if (segment === head) {
                        if (!scanComplete) {
                            break@trieWalk
                        }
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: the next byte picks one of the choices.
            val value = bytes[pos++].toInt() and 0xff
            // scanOrSelect byte choices are followed by the same number of next steps.
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex
                }
                if (value == trie[triePos]) {
                    nextStep = trie[triePos + scanOrSelect]
                    if (pos == limit) {
                        segment = segment!!.f!!
                        pos = segment.b
                        limit = segment.c
                        bytes = segment.a
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the matched option index. A negative one is minus the trie offset
        // of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
    }

    if (selectTruncated) {
        return -2
    }
    return prefixIndex
}
