package unnamed

/**
 * Where a cache operation comes from: type 1 a user's own write, any other the server. pathKey is
 * the query (its [QueryParams]) a server event was tagged for, or null when it goes to every view;
 * inclusive says the server data is filtered by that query.
 */
class EventTag(@JvmField val type: Int, @JvmField val pathKey: Any?, @JvmField val inclusive: Boolean)
