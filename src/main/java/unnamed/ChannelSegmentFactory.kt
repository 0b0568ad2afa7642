package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to createSegment: builds the segment with the given id after prev, on prev's channel.
class ChannelSegmentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * Throws if id is not a Number or prev is not a ChannelSegment; the id is widened to Long.
     */
    override fun invoke(id: Any?, prev: Any?): Any? {
        val segment = prev as ChannelSegment
        // The new segment reuses prev's channel, so a null channel on prev throws here.
        return ChannelSegment((id as Number).toLong(), segment, segment.channel!!, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = ChannelSegmentFactory(
            2, BufferedChannelKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
