package unnamed

/** What ItemMappers map their items for. */
interface ItemMapperOwner
