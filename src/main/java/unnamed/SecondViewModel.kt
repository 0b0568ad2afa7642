package unnamed

/** The view model of SecondFragment; it holds nothing. */
class SecondViewModel : HandleStore()
