package unnamed

/** Receives each emoji found in a text (applySpan) and gives the text with its spans (getSpanned). */
interface SpanCallback {
    fun getSpanned(): Any?

    /** Handles the emoji at [start, end); false stops the scan. */
    fun applySpan(sequence: CharSequence, start: Int, end: Int, spec: SpanSpec): Boolean
}
