package unnamed

/** A screen that shows the user's profile and saved places (the profile screen). */
interface ProfileNavigator : Navigator
