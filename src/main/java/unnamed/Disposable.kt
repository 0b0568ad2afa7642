package unnamed

/** Something that is let go of once it is done with. */
interface Disposable
