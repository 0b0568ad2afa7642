package unnamed

/** Base of the string helpers (StringPrefixes). */
abstract class StringUtils
