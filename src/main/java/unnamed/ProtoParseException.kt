package unnamed

import java.io.IOException

/** The bytes read are not a well-formed message. */
open class ProtoParseException(message: String) : IOException(message)
