package unnamed

/** What a data store holds now: not read yet, data, or the error of a read. */
abstract class StoreState
