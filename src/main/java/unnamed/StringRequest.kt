package unnamed

/** A string value read from the settings store. */
class StringRequest(@JvmField val value: String?)
