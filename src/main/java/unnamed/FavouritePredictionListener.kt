package unnamed

/** Marks ProAddFavourites as the screen whose place search the prediction rows report to (PlacePredictionItemBinding). */
interface FavouritePredictionListener
