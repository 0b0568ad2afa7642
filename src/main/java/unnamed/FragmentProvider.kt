package unnamed

/** The rental confirm screen, as the agency list and its rows know it. */
interface FragmentProvider : Navigator
