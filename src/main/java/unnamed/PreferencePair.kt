package unnamed

/** A preference key with the value to set for it. */
class PreferencePair(@JvmField val key: LabelValue, @JvmField val value: Any?)
