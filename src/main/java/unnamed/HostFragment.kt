package unnamed

/** The confirm destination screen as its view model reaches it. */
interface HostFragment : Navigator
