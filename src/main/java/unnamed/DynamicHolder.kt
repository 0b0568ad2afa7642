package unnamed

/** Holds a value together with the kind that tells what the value is for (6: a synchronous activity result). */
class DynamicHolder(val value: Any?, val kind: Int)
