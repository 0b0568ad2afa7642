package unnamed

/** A keyset message, as [ProtoSerializer] writes it out. */
interface SerializedKeyProto : ProtoMessage
