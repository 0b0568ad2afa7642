package unnamed

/** Writes the fields of a message to a [FieldWriter]. */
interface MessageSchema {
    fun writeTo(message: ProtoMessage?, writer: FieldWriter?)
}
