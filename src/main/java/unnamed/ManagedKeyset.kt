package unnamed

/** A handle on the keys of a keyset. */
interface ManagedKeyset
