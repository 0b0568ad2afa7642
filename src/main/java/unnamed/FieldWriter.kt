package unnamed

/** Where a message schema writes a message's fields; a [CodedOutput] names its writer. */
interface FieldWriter
