package unnamed

/** A subscriber that a Dependency pairs with its mutex. */
interface Subscriber
