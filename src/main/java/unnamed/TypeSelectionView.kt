package unnamed

/** The vehicle types screen as its presenter and binding reach it. */
interface TypeSelectionView : Navigator
