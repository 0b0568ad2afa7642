package unnamed

/** An item as the API gives it, before an ItemMapper maps it for its owner. */
interface ApiObject
