package unnamed

/** Helper class whose simple name CoroutineTraceHelper puts in its artificial frame. */
abstract class ByteUtils
