package unnamed

/** Makes builders; [CompatHolder.fromFactory] wraps one. */
interface BuilderFactory
