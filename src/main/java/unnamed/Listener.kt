package unnamed

/** Told when it is attached to its owner. */
interface Listener {
    fun onAttach(owner: ServiceOwner)
}
