package unnamed

/** A screen whose saved-place rows start a booking to that place when tapped. */
interface FavouriteClickTarget
