package unnamed

/** Keeps a keyset and hands out its current handle. */
interface KeysetStore {
    fun currentHandle(): ManagedKeyset
}
