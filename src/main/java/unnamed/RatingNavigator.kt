package unnamed

/** The screen of RatingViewModel: the rating page after a trip. */
interface RatingNavigator : Navigator
