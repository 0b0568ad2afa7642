package unnamed

/** A value kept in a settings store. */
interface StoredValue
