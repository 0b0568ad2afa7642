package unnamed

/** The base that keyed objects such as [BaseKeyed] extend. */
abstract class KeyBase
