package unnamed

/**
 * A segment of a buffer.
 *
 * Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 *
 * The underlying byte arrays of segments may be shared between segments. When a segment's byte
 * array is shared its byte data may not be compacted. The owner segment is allowed to append to
 * the segment, writing data at `limit` and beyond.
 */
class Segment {
    /** The next segment in a circularly-linked list.  */
    @JvmField
    var next: Segment? = null

    /** The previous segment in a circularly-linked list.  */
    @JvmField
    var prev: Segment? = null

    /** The bytes held by this segment.  */
    @JvmField
    val data: ByteArray

    /**
     * The next byte of data to read in `data`. This is inclusive.
     */
    @JvmField
    var pos = 0

    /**
     * The first byte of available data ready to be written to. This is exclusive.
     */
    @JvmField
    var limit = 0

    /**
     * True if other segments use the same byte array.
     */
    @JvmField
    var shared = false

    /** Determines if this segment owns its write access to `data`.  */
    @JvmField
    val owner: Boolean

    /** Creates a new empty segment that owns a fresh byte array.  */
    constructor() {
        data = ByteArray(SIZE)
        owner = true
        shared = false
    }

    /**
     * Creates a new segment that uses the specified [data].
     *
     * @param owner true if this segment may write to `data`.
     */
    constructor(
        data: ByteArray,
        pos: Int,
        limit: Int,
        shared: Boolean,
        owner: Boolean,
    ) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Removes this segment from its circularly-linked list and returns the next segment, or null
     * if this segment was the only one in the list.
     */
    fun pop(): Segment? {
        // The result is read before unlinking, because next is cleared below. A single-node list
        // links to itself, so it yields null.
        val result = if (next !== this) next else null
        // For a single node, prev and next are both this, so these two writes leave its own links
        // unchanged until they are cleared.
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Inserts the [segment] between this segment and its [next] segment.
     */
    fun push(segment: Segment) {
        segment.prev = this
        // This must read the old next before next is reassigned below. It requires this segment to
        // already be in a list.
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    /**
     * Marks this segment as shared and returns a new segment that uses the same bytes
     * but does not own them.
     */
    fun sharedCopy(): Segment {
        // Marking the original as shared keeps it from being compacted while the copy reads the
        // same bytes. The copy is not an owner, so it cannot append.
        shared = true
        return Segment(data, pos, limit, true, false)
    }

    /**
     * Moves [byteCount] bytes from this segment to [sink], compacting the sink first when the
     * bytes don't fit after its limit.
     *
     * @param byteCount The byte count you want to write to this sink.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // For example, with pos=100, limit=8000 and byteCount=200, 8200 exceeds 8192. After
        // shifting, 7900+200=8100 fits.
        if (sink.limit + byteCount > Segment.SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > Segment.SIZE) throw IllegalArgumentException()
            System.arraycopy(
                sink.data,
                sink.pos,
                sink.data,
                0,
                sink.limit - sink.pos,
            )
            // limit is reduced by the old pos, so pos is reset to zero only after this line.
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // byteCount is not checked against this segment's readable bytes (limit - pos). The caller
        // must keep it within that range.
        System.arraycopy(this.data, pos, sink.data, sink.limit, byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    companion object {
        /** The size of all segments in bytes.  */
        const val SIZE = 8192
    }
}
