package unnamed

import java.util.logging.Logger

/** Turns socket packets into their text form and back. */
object PacketParser {
    @JvmField
    val logger: Logger = Logger.getLogger(PacketParser::class.java.name)
}
